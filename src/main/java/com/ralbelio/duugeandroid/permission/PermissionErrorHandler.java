/*
 * Logs Dexter permission-request errors to logcat at error level under the tag "Dexter", without
 * passing them on.
 */
package com.ralbelio.duugeandroid.permission;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class PermissionErrorHandler implements PermissionRequestErrorListener {
  @Override
  public void onError(DexterError error) {
    Log.e("Dexter", "There was an error: " + error.toString());
  }
}
