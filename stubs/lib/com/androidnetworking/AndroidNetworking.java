/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which Maven
 * Central does not serve. It keeps the library's names for the members the app calls and really
 * sends the request with OkHttp.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {
    private AndroidNetworking() {
    }

    /** The stand-in needs no context: OkHttp sends the requests. */
    public static void initialize(Context context) {
    }

    /**
     * Starts a multipart POST to the given URL.
     */
    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
