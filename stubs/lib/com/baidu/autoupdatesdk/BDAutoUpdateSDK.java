/*
 * Stand-in for the Baidu auto-update SDK's com.baidu.autoupdatesdk.BDAutoUpdateSDK (the SDK is not
 * on Maven Central). It reaches no server and always finds no update: it reports onNoUpdateFound
 * and then onCheckComplete.
 */
package com.baidu.autoupdatesdk;

import android.content.Context;

public class BDAutoUpdateSDK {
    public static void uiUpdateAction(Context context, UICheckUpdateCallback callback, boolean isDebug) {
        callback.onNoUpdateFound();
        callback.onCheckComplete();
    }
}
