/*
 * Stand-in for the Tencent XG push SDK's com.tencent.android.tpush.XGPushConfig (the SDK is not
 * served by Maven Central). Push is an outside service: this stand-in reaches no server.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
    }
}
