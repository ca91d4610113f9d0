/*
 * Tracks open activities on a shared stack: addActivity pushes, and removeActivity drops the first
 * equal entry, so an activity added twice needs two removals.
 */
package com.cyvalor.traffichelp.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开中的Activity栈
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
