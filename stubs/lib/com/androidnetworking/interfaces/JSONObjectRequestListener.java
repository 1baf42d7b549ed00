/*
 * Stand-in for Fast Android Networking's com.androidnetworking.interfaces.JSONObjectRequestListener
 * (the library is not served by Maven Central). Both callbacks run on the main thread.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
