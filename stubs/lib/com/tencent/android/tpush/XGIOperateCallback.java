/*
 * Stand-in for the Tencent XG push SDK's com.tencent.android.tpush.XGIOperateCallback (the SDK is
 * not served by Maven Central).
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
