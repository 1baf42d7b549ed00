/*
 * Sets up shared services once per process. attachBaseContext stores the application in
 * AppContext, and then onCreate, which Android runs afterwards, initialises the image loader, user
 * state, push registration, networking and crash reporting in that order.
 */
package com.ralbelio.duugeandroid;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.androidnetworking.AndroidNetworking;
import com.ralbelio.duugeandroid.push.PushRegistry;
import com.ralbelio.duugeandroid.utils.AppContext;
import com.ralbelio.duugeandroid.utils.ImageLoader2;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class App extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader2.initFresco();
        UserUtil.INS.init();
        PushRegistry.start(this);
        AndroidNetworking.initialize(getApplicationContext());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so the initialisers there can already reach the application
        // through AppContext.
        AppContext.setApp(this);
    }
}
