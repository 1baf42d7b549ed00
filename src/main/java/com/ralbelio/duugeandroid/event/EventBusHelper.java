/*
 * Gives access to two instances of c: a private one created lazily on the first getBus call, and
 * the one returned by c.a(). register and unregister act only on the private instance. The Default
 * methods, including the only posting method, go through c.a(), so a caller's choice of pair
 * decides which instance holds its registration.
 */
package com.ralbelio.duugeandroid.event;

import org.greenrobot.eventbus.c;

public class EventBusHelper {
    private static volatile c defaultBus;

    public static c getBus() {
        // Double-checked locking. The volatile field lets the second check see a write made by
        // another thread, so only one private instance is ever created.
        if (defaultBus == null) {
            synchronized (c.class) {
                if (defaultBus == null) {
                    defaultBus = new c();
                }
            }
        }
        return defaultBus;
    }

    public static void register(Object object) {
        getBus().a(object);
    }

    public static void unregister(Object object) {
        getBus().b(object);
    }

    public static c getDefaultBus() {
        c bus = c.a();
        return bus;
    }

    public static void registerDefault(Object object) {
        getDefaultBus().a(object);
    }

    public static void unregisterDefault(Object object) {
        getDefaultBus().b(object);
    }

    public static void postDefault(Object obj) {
        getDefaultBus().c(obj);
    }
}
