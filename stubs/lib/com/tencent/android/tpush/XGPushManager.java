/*
 * Stand-in for the Tencent XG push SDK's com.tencent.android.tpush.XGPushManager (the SDK is not
 * served by Maven Central). Push is an outside service: this stand-in reaches no server and
 * registers nothing, so it never answers the callback.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    public static void registerPush(Context context, XGIOperateCallback callback) {
    }
}
