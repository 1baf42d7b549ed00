/*
 * Stand-in for the Baidu auto-update SDK's com.baidu.autoupdatesdk.UICheckUpdateCallback (the SDK
 * is not on Maven Central).
 */
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {
    void onNoUpdateFound();

    void onCheckComplete();
}
