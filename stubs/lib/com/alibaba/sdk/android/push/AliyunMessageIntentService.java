// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): the IntentService form of
// MessageReceiver; same intent contract (see MessageReceiver), handled in onHandleIntent.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * Dispatches each intent, on the IntentService worker thread, to the one abstract callback its
 * type names; a null intent or an unknown or missing type calls nothing, and extras that are not a
 * JSON object throw IllegalArgumentException for notification and in-app types.
 */
public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        PushIntent push = new PushIntent(intent);
        switch (push.type) {
            case MessageReceiver.TYPE_NOTIFICATION:
                onNotification(this, push.title, push.summary, push.extras());
                break;
            case MessageReceiver.TYPE_MESSAGE:
                onMessage(this, push.message());
                break;
            case MessageReceiver.TYPE_OPENED:
                onNotificationOpened(this, push.title, push.summary, push.extraMap);
                break;
            case MessageReceiver.TYPE_CLICKED_WITH_NO_ACTION:
                onNotificationClickedWithNoAction(this, push.title, push.summary, push.extraMap);
                break;
            case MessageReceiver.TYPE_REMOVED:
                onNotificationRemoved(this, push.messageId);
                break;
            case MessageReceiver.TYPE_IN_APP:
                onNotificationReceivedInApp(this, push.title, push.summary, push.extras(),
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
