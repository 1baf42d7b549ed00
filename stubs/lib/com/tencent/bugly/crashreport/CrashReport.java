/*
 * Stand-in for Bugly's com.tencent.bugly.crashreport.CrashReport. Maven Central serves
 * com.tencent.bugly:crashreport, but crash reporting is an outside service that no run may reach:
 * this stand-in reaches no server and reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
