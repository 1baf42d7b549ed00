/*
 * Stand-in for Fast Android Networking's com.androidnetworking.error.ANError (the library is not
 * served by Maven Central): the error handed to a listener's onError.
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
