/*
 * Exposes checkUpdate both as a static method and through the static companion object. The
 * companion forwards to c_2.a with the app context, a logging UpdateCallback and false. The
 * Companion constructor that takes a DefaultConstructorMarker only delegates to the private one,
 * which lets the outer class build its single instance.
 */
package com.ralbelio.duugeandroid.helper;

import android.util.Log;

import com.baidu.autoupdatesdk.c_2;
import com.baidu.autoupdatesdk.f_2;
import com.ralbelio.duugeandroid.utils.AppContext;

import kotlin.jvm.internal.DefaultConstructorMarker;

final public class AppStartup {
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public static final class UpdateCallback implements f_2 {
            UpdateCallback() {
            }

            @Override
            public void a() {
                // Both callbacks only log at error level; nothing else reacts to the result.
                Log.e("UpdateMgr", "onNoUpdateFound");
            }

            @Override
            public void b() {
                Log.e("UpdateMgr", "onCheckComplete");
            }
        }
        public final void checkUpdate() {
            Log.e("UpdateMgr", "curVersion=10011");
            c_2.a(AppContext.getContext(), (f_2)new UpdateCallback(), false);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void checkUpdate() {
        companion.checkUpdate();
    }

}
