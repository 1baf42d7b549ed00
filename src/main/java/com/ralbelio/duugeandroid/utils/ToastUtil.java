/*
 * Shows short toasts from any thread. On the main thread it shows them directly; elsewhere it
 * posts them through one lazily made main-looper Handler. Text arrives as a CharSequence or as a
 * string resource resolved through the application context.
 */
package com.ralbelio.duugeandroid.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 应用内 Toast：在应用 Context 上显示短 Toast，任何线程都可调用（非主线程时转到主线程）
 */
public class ToastUtil {
    private static Handler mainHandler;

    public static void show(final CharSequence text) {
        // Looper.myLooper() is null on a thread with no looper, and that case also takes the
        // posting branch below.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
            return;
        }
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(int resId) {
        show(AppContext.getContext().getText(resId));
    }

    /**
     * Synchronized so that two background threads making the first call at once create only one
     * Handler.
     */
    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
