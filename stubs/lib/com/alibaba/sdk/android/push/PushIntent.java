// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): reads a push intent (contract in
// MessageReceiver) for both MessageReceiver and AliyunMessageIntentService.
package com.alibaba.sdk.android.push;

import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads every field from the intent once; a missing type becomes "" so the callers' switches fall
 * to default, a missing open type becomes 0, extras() parses the JSON string again on each call,
 * and message() fills only the title and content.
 */
final class PushIntent {
    final String type;
    final String title;
    final String summary;
    final String messageId;
    /** The extras as sent, a JSON object string, or null. */
    final String extraMap;
    final int openType;
    final String openActivity;
    final String openUrl;
    private final String content;

    PushIntent(Intent intent) {
        String sentType = intent.getStringExtra(MessageReceiver.EXTRA_TYPE);
        type = sentType == null ? "" : sentType;
        title = intent.getStringExtra(MessageReceiver.EXTRA_TITLE);
        summary = intent.getStringExtra(MessageReceiver.EXTRA_SUMMARY);
        content = intent.getStringExtra(MessageReceiver.EXTRA_CONTENT);
        messageId = intent.getStringExtra(MessageReceiver.EXTRA_MESSAGE_ID);
        extraMap = intent.getStringExtra(MessageReceiver.EXTRA_MAP);
        openType = intent.getIntExtra(MessageReceiver.EXTRA_OPEN_TYPE, 0);
        openActivity = intent.getStringExtra(MessageReceiver.EXTRA_OPEN_ACTIVITY);
        openUrl = intent.getStringExtra(MessageReceiver.EXTRA_OPEN_URL);
    }

    /** The extras as a map; null when none were sent. */
    Map<String, String> extras() {
        if (extraMap == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(extraMap);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (JSONException e) {
            throw new IllegalArgumentException("extraMap is not a JSON object: " + extraMap, e);
        }
    }

    CPushMessage message() {
        CPushMessage message = new CPushMessage();
        message.setTitle(title);
        message.setContent(content);
        return message;
    }
}
