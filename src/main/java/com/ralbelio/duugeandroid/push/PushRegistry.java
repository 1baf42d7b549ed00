package com.ralbelio.duugeandroid.push;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.d_2;
import com.tencent.android.tpush.h;
import com.tencent.android.tpush.i;

public class PushRegistry {
  public static void start(Context context) {
    h.a(context, true);
    registerCallback(context);
  }

  public static void registerCallback(Context context) {
    i.a(context, new d_2() {
      @Override public void a(Object o, int i) {
        Log.d("TPush", "注册成功，设备token为：" + o);
      }

      @Override public void a(Object o, int i, String s) {
        Log.d("TPush", "注册失败，错误码：" + i + ",错误信息：" + s);
      }
    });
  }
}
