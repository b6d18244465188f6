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
     * Held weakly so a destroyed Activity can be collected; get() may then return null.
     */
    private WeakReference<Activity> currentActivity;
    /**
     * Strong references: each Activity stays reachable here until removeActivity is called for it.
     */
    private Set<Activity> activityManagers = new HashSet<>();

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
        // Throws NullPointerException if setcurrentActivity was never called; returns null once
        // the Activity is collected.
        return currentActivity.get();
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        if (activityManagers == null) {
            activityManagers = new HashSet<>();
        }
        activityManagers.add(activity);
    }

    /***
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        if (activityManagers != null && activityManagers.size() > 0) {
            activityManagers.remove(activity);
        }
    }

    /**
     * 清理所有的Activity
     */
    public void finishAllActivity() {
        if (activityManagers != null && activityManagers.size() > 0) {
            // Entries are not removed from the set here, only asked to finish.
            for (Activity temp : activityManagers) {
                temp.finish();
            }
        }
    }

    /**
     * 做所有的Activity除了你自己
     */
    public void finishOtherActivity(Activity activity) {
        // 做所有的Activity
        if (activityManagers != null) {
            for (Activity activity2 : activityManagers) {
                // Compares by identity, so passing null finishes every tracked Activity.
                if (activity2 != activity) {
                    activity2.finish();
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
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
