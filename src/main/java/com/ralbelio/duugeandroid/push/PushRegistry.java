/*
 * Registers the device with the XG push service and logs the result. start turns on the SDK's
 * debug mode for the context and then calls registerCallback.
 */
package com.ralbelio.duugeandroid.push;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class PushRegistry {
  public static void start(Context context) {
    XGPushConfig.enableDebug(context, true);
    registerCallback(context);
  }

  public static void registerCallback(Context context) {
    XGPushManager.registerPush(context, new XGIOperateCallback() {
      // data carries the device token from the push service. Here it is only written to the TPush
      // log.
      @Override public void onSuccess(Object data, int flag) {
        Log.d("TPush", "注册成功，设备token为：" + data);
      }

      @Override public void onFail(Object data, int errCode, String msg) {
        Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
      }
    });
  }
}
