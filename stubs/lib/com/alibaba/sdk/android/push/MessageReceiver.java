// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): turns a push intent into one of
// the callbacks below. The intent contract, shared with AliyunMessageIntentService: action ACTION,
// String extra EXTRA_TYPE (one of the TYPE_ values) picks the callback; String extras EXTRA_TITLE,
// EXTRA_SUMMARY, EXTRA_CONTENT (message), EXTRA_MESSAGE_ID (removed), EXTRA_MAP (a JSON object
// string of String values; handed on as a Map, or as the string to opened/clickedWithNoAction),
// int EXTRA_OPEN_TYPE and String EXTRA_OPEN_ACTIVITY, EXTRA_OPEN_URL (inApp). Other types are ignored.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_NOTIFICATION = "notification";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_OPENED = "opened";
    public static final String TYPE_CLICKED_WITH_NO_ACTION = "clickedWithNoAction";
    public static final String TYPE_REMOVED = "removed";
    public static final String TYPE_IN_APP = "inApp";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_MAP = "extraMap";
    public static final String EXTRA_OPEN_TYPE = "openType";
    public static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    public static final String EXTRA_OPEN_URL = "openUrl";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushIntent push = new PushIntent(intent);
        switch (push.type) {
            case TYPE_NOTIFICATION:
                onNotification(context, push.title, push.summary, push.extras());
                break;
            case TYPE_MESSAGE:
                onMessage(context, push.message());
                break;
            case TYPE_OPENED:
                onNotificationOpened(context, push.title, push.summary, push.extraMap);
                break;
            case TYPE_CLICKED_WITH_NO_ACTION:
                onNotificationClickedWithNoAction(context, push.title, push.summary, push.extraMap);
                break;
            case TYPE_REMOVED:
                onNotificationRemoved(context, push.messageId);
                break;
            case TYPE_IN_APP:
                onNotificationReceivedInApp(context, push.title, push.summary, push.extras(),
                        push.openType, push.openActivity, push.openUrl);
                break;
            default:
                break;
        }
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);
}
