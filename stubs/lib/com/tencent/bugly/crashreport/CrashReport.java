/*
 * Stand-in for Bugly's com.tencent.bugly.crashreport.CrashReport (com.tencent.bugly:crashreport is
 * an aar the build does not unpack). Crash reporting is an outside service: this stand-in reaches
 * no server and reports nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
