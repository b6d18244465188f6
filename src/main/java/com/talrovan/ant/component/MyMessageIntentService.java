/*
 * Receives Aliyun push callbacks as an intent service and only logs them through LogUtils.logd
 * under the tag MyMessageIntentService. None of the callbacks shows, stores or forwards anything.
 */
package com.talrovan.ant.component;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.talrovan.ant.utils.LogUtils;

import java.util.Map;

public class MyMessageIntentService extends AliyunMessageIntentService {

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // String concatenation turns a null title or summary into the text null, so logging never
        // fails on them; extraMap is not logged here.
        LogUtils.logd("MyMessageIntentService", "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Calls getters on cPushMessage directly, so a null message would throw here.
        LogUtils.logd("MyMessageIntentService", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // In the opened and clicked callbacks the extras arrive as one String rather than a Map
        // and are logged as given.
        LogUtils.logd("MyMessageIntentService", "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.logd("MyMessageIntentService", "onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtils.logd("MyMessageIntentService", "onNotificationRemoved ： " + messageId);

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // The Map is concatenated through its toString, so every extra prints on one line.
        LogUtils.logd("MyMessageIntentService", "onNotificationReceivedInApp ：  : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

}
