// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): registers this device (a random
// id kept in the app's SharedPreferences "cloud_push", so stable on the device) and binds an account
// to it. Callbacks run at once, on the calling thread.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {
    private String deviceId;
    private String account;

    public void register(Context context, CommonCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_id", id).apply();
        }
        deviceId = id;
        callback.onSuccess(id);
    }

    /** Null until register succeeds. */
    public String getDeviceId() {
        return deviceId;
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (deviceId == null) {
            callback.onFailed("NOT_REGISTERED", "register the device before binding an account");
            return;
        }
        this.account = account;
        callback.onSuccess(account);
    }

    /** The account last bound, null if none. */
    public String getAccount() {
        return account;
    }
}
