/*
 * Shows long or short toasts from text or a string resource.
 */
package com.talrovan.ant.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts; a null message shows nothing.
 */
public class TipMsgHelper {

    public static void ShowLMsg(Context context, String msg) {
        if (msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Takes a string resource id. Unlike the String overloads, it has no null case to skip, so a
     * toast is always created.
     */
    public static void ShowLMsg(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void ShowMsg(Context context, String msg) {
        if (msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
