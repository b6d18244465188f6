package com.talrovan.ant.component;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.talrovan.ant.utils.LogUtils;

import java.util.Map;

/**
 * Receiver variant of the push callbacks. Like the intent service, each override only logs, here
 * under the "receiver" tag.
 */
public class MyMessageReceiver extends MessageReceiver {
    @Override
    public void onNotification(Context context, String s, String s1, Map<String, String> map) {
        // Extras may be absent. A null map logs one fixed line, an empty map logs nothing, and
        // otherwise each key and value gets its own line.
        if (map != null) {
            for (Map.Entry<String, String> keyValue : map.entrySet()) {
                LogUtils.logd("receiver", "@Get diy param : Key=" + keyValue.getKey() + " , Value=" + keyValue.getValue());
            }
        } else {
            LogUtils.logd("receiver", "@收到通知 && 自定义消息为空");
        }
        // Title and summary are logged in every case, after the extras.
        LogUtils.logd("receiver", "收到一条推送通知 ： " + s + ", summary:" + s1);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
        LogUtils.logd("receiver", "onNotificationReceivedInApp ：  : " + s + " : " + s1 + "  " + map + " : " + i + " : " + s2 + " : " + s3);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        LogUtils.logd("receiver", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String s, String s1, String s2) {
        LogUtils.logd("receiver", "onNotificationOpened ：  : " + s + " : " + s1 + " : " + s2);
    }

    @Override
    public void onNotificationRemoved(Context context, String s) {
        LogUtils.logd("receiver", "onNotificationRemoved ： " + s);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        LogUtils.logd("receiver", "onNotificationClickedWithNoAction ：  : " + s + " : " + s1 + " : " + s2);
    }
}
