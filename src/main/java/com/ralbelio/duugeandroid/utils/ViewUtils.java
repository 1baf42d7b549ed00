/*
 * Finds the BaseActivity behind a view by unwrapping the view's context one layer at a time.
 */
package com.ralbelio.duugeandroid.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.ralbelio.duugeandroid.ui.activity.BaseActivity;

/**
 * View 工具
 */
public class ViewUtils {

    /**
     * 沿 ContextWrapper 链找到 view 所在的 BaseActivity；找不到时返回 null
     */
    public static BaseActivity getActivity(View view) {
        Context context = view.getContext();
        // A view's context may be a wrapper around the activity, so each getBaseContext step peels
        // off one layer.
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) {
                return (BaseActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // For example, a view built on the application context ends here.
        return null;
    }
}
