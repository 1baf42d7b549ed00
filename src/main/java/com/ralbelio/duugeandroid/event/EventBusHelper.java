/*
 * Gives access to the one EventBus of the app (EventBus.getDefault()), so every subscriber hears
 * what any caller posts. Activities and fragments register through the lifecycle methods; an
 * object that has no @Subscribe method makes register throw, which those callers catch.
 */
package com.ralbelio.duugeandroid.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    private static volatile EventBus defaultBus;

    public static EventBus getBus() {
        // Double-checked locking: the volatile field lets the second check see a write made by
        // another thread.
        if (defaultBus == null) {
            synchronized (EventBus.class) {
                if (defaultBus == null) {
                    defaultBus = EventBus.getDefault();
                }
            }
        }
        return defaultBus;
    }

    public static void register(Object object) {
        getBus().register(object);
    }

    public static void unregister(Object object) {
        getBus().unregister(object);
    }

    public static EventBus getDefault() {
        return getBus();
    }

    public static void registerDefault(Object object) {
        getDefault().register(object);
    }

    public static void unregisterDefault(Object object) {
        getDefault().unregister(object);
    }

    public static void post(Object obj) {
        getDefault().post(obj);
    }

    public static void onStart(Object subscriber) {
        if (!getBus().isRegistered(subscriber)) {
            register(subscriber);
        }
    }

    /**
     * A stopped screen keeps its registration, so it still hears what is posted while another
     * screen is in front (a login, a changed cart); unregister, called from onDestroy, ends it.
     */
    public static void onStop(Object subscriber) {
    }
}
