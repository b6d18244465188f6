/*
 * Starts the home screen from the given activity, and does nothing when the activity is null.
 */
package com.talrovan.ant.utils;

import android.app.Activity;
import android.content.Intent;

import com.talrovan.ant.activity.HomeActivity;

public class ActivityUtils {

    /**
     * 进入首页
     */
    public static void enterHomeActivity(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
