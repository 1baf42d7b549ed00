/*
 * Stand-in for Fast Android Networking's com.androidnetworking.common.Priority (the library is not
 * served by Maven Central). The stand-in sends every request at once, whatever its priority.
 */
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
