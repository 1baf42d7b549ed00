/*
 * Sends the Dexter outcome for a single permission to the activity that asked for it. Each
 * callback first checks that the activity still exists and does nothing otherwise.
 */
package com.ralbelio.duugeandroid.permission;

import com.ralbelio.duugeandroid.ui.activity.BaseActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.lang.ref.WeakReference;

public class SinglePermissionHandler implements PermissionListener {

  /**
   * A weak reference, so a request still waiting for an answer does not keep the activity alive.
   */
  private final WeakReference<BaseActivity> activityRef;

  public SinglePermissionHandler(BaseActivity activity) {
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onPermissionGranted(PermissionGrantedResponse response) {
    BaseActivity activity = activityRef.get();
    if (activity == null) return;
    activity.onPermissionGranted(response.getPermissionName());
  }

  @Override
  public void onPermissionDenied(PermissionDeniedResponse response) {
    BaseActivity activity = activityRef.get();
    if (activity == null) return;
    // The permanent flag is passed so the activity can tell a denial it may ask about again from
    // one it cannot.
    activity.onPermissionDenied(response.getPermissionName(), response.isPermanentlyDenied());
  }

  @Override
  public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                 PermissionToken token) {
    BaseActivity activity = activityRef.get();
    if (activity == null) return;
    // The token goes to the activity, which decides whether the request continues.
    activity.continueRequest(token);
  }
}
