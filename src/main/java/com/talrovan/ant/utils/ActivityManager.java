/*
 * Tracks the app's open activities so they can be closed together. addActivity and removeActivity
 * keep a set of strong references in step with the screens. finishAllActivity and
 * finishOtherActivity call finish on the members but leave them in the set. exitApp finishes them
 * all, then ends the process. The current activity is held on its own through a weak reference, so
 * it does not keep a destroyed screen in memory.
 */
package com.talrovan.ant.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/***
 * 管理Activity
 */
public class ActivityManager {
    /**
     * setcurrentActivity must run before getcurrentActivity, or that call throws a
     * NullPointerException; get() returns null once the activity has been garbage collected.
     */
    private WeakReference<Activity> currentActivity;
    /**
     * A HashSet, so adding the same activity twice keeps one entry.
     */
    private Set<Activity> activities = new HashSet<>();

    /**
     * 设置当前的Activiy
     */
    public void setcurrentActivity(Activity currentActivity) {
        this.currentActivity = new WeakReference<>(currentActivity);
    }

    /***
     * 获取当前的Activity
     */
    public Activity getcurrentActivity() {
        return currentActivity.get();
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new HashSet<>();
        }
        activities.add(activity);
    }

    /***
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        if (activities != null && activities.size() > 0) {
            activities.remove(activity);
        }
    }

    /**
     * 清理所有的Activity
     */
    public void finishAllActivity() {
        if (activities != null && activities.size() > 0) {
            for (Activity activity : activities) {
                activity.finish();
            }
        }
    }

    /**
     * 做所有的Activity除了你自己
     */
    public void finishOtherActivity(Activity activity) {
        // 做所有的Activity
        if (activities != null) {
            for (Activity other : activities) {
                // Compares by identity, so only the exact instance passed in stays open.
                if (other != activity) {
                    other.finish();
                }
            }
        }
    }

    /***
     * 清理所有Activity并且退出程序
     */
    public void exitApp() {
        try {
            finishAllActivity();
            // 杀死该应用进程
            android.os.Process.killProcess(android.os.Process.myPid());
            // Follows killProcess in case the process is still running after that call returns.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
