/*
 * Info and debug logging that prints only while AppSetting.DEBUG is true. The one-argument log
 * uses the tag "ant".
 */
package com.talrovan.ant.utils;

import android.util.Log;

import com.talrovan.ant.common.AppSetting;

public class LogUtils {
    private static final String TAG = "ant";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (AppSetting.DEBUG) {
            // String.valueOf prints a null message as the text "null".
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void logd(String tag, String msg) {
        if (AppSetting.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
