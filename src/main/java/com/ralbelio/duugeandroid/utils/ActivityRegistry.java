/*
 * Holds a static list of activities under the class lock. remove ignores an activity that is not
 * in the list.
 */
package com.ralbelio.duugeandroid.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 存活的 Activity 列表
 */
public class ActivityRegistry {
    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }
}
