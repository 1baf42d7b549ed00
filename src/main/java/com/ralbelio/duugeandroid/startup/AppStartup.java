/*
 * Exposes the update check both as the static init and through the static companion object. The
 * companion's checkUpdate forwards to BDAutoUpdateSDK.uiUpdateAction with the app context, a
 * logging UpdateCallback and false. The Companion constructor that takes a DefaultConstructorMarker
 * only delegates to the private one, which lets the outer class build its single instance.
 */
package com.ralbelio.duugeandroid.startup;

import android.util.Log;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.ralbelio.duugeandroid.utils.AppContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class AppStartup {
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public static final class UpdateCallback implements UICheckUpdateCallback {
            UpdateCallback() {
            }

            @Override
            public void onNoUpdateFound() {
                // Both callbacks only log at error level; nothing else reacts to the result.
                Log.e("UpdateMgr", "onNoUpdateFound");
            }

            @Override
            public void onCheckComplete() {
                Log.e("UpdateMgr", "onCheckComplete");
            }
        }
        public final void checkUpdate() {
            Log.e("UpdateMgr", "curVersion=10011");
            BDAutoUpdateSDK.uiUpdateAction(AppContext.getContext(), new UpdateCallback(), false);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void init() {
        companion.checkUpdate();
    }

}
