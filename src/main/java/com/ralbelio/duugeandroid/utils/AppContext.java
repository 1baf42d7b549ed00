/*
 * Static holder for the App instance. setApp must run first, because getContext dereferences it.
 */
package com.ralbelio.duugeandroid.utils;

import android.content.Context;

import com.ralbelio.duugeandroid.App;

public class AppContext {
    private static App app;

    public static void setApp(App app) {
        AppContext.app = app;
    }

    public static App getApp() {
        return app;
    }

    public static Context getContext() {
        return getApp().getApplicationContext();
    }
}
