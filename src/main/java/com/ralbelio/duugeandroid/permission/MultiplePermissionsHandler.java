/*
 * Turns a Dexter multi-permission report into per-permission callbacks on the activity that
 * started the request. Every callback first checks that the activity is still alive.
 */
package com.ralbelio.duugeandroid.permission;

import com.ralbelio.duugeandroid.ui.activity.BaseActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class MultiplePermissionsHandler implements MultiplePermissionsListener {
  /**
   * A weak reference keeps a pending request from holding a destroyed activity in memory. Once the
   * activity is collected, callbacks are dropped.
   */
  private final WeakReference<BaseActivity> activityRef;

  public MultiplePermissionsHandler(BaseActivity context) {
    this.activityRef = new WeakReference<>(context);
  }

  @Override
  public void onPermissionsChecked(MultiplePermissionsReport report) {
    BaseActivity activity = activityRef.get();
    if (activity == null) return;

    // All granted callbacks are sent before any denied ones. Each callback passes the permission
    // name and, on denial, whether the denial is permanent.
    for (PermissionGrantedResponse response : report.getGrantedPermissionResponses()) {
      activity.onPermissionGranted(response.getPermissionName());
    }
    for (PermissionDeniedResponse response : report.getDeniedPermissionResponses()) {
      activity.onPermissionDenied(response.getPermissionName(), response.isPermanentlyDenied());
    }
  }

  @Override
  public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                 PermissionToken token) {
    BaseActivity activity = activityRef.get();
    if (activity == null) return;
    // The token goes to the activity, which decides how the request goes on. No rationale is shown
    // here.
    activity.continueRequest(token);
  }
}
