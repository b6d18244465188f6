/*
 * Receives Aliyun push callbacks as a MessageReceiver and logs each one under the tag receiver.
 * Only onNotification makes more than one log call: it logs every custom extra as a key/value line
 * before logging the title and summary.
 */
package com.talrovan.ant.component;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.talrovan.ant.utils.LogUtils;

import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // The null check keeps the loop from throwing when a notification carries no extras. An
        // empty map passes the check, logs no key lines and also skips the empty-extras message.
        if (extraMap != null) {
            for (Map.Entry<String, String> keyValue : extraMap.entrySet()) {
                LogUtils.logd("receiver", "@Get diy param : Key=" + keyValue.getKey() + " , Value=" + keyValue.getValue());
            }
        } else {
            LogUtils.logd("receiver", "@收到通知 && 自定义消息为空");
        }
        // Logged after the extras in every case, so this summary line always comes last.
        LogUtils.logd("receiver", "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtils.logd("receiver", "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Assumes cPushMessage is non-null, since its getters are called directly.
        LogUtils.logd("receiver", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtils.logd("receiver", "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        LogUtils.logd("receiver", "onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.logd("receiver", "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }
}
