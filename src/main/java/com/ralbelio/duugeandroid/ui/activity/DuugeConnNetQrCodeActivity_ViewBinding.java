/*
 * Connects a DuugeConnNetQrCodeActivity to its inflated layout. The constructor looks up the QR
 * image view in source and stores it in the activity, then sends debounced clicks on the help view
 * to onHelpClick. unbind reverses both steps and can succeed only once.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class DuugeConnNetQrCodeActivity_ViewBinding implements Unbinder {
  private DuugeConnNetQrCodeActivity target;

  private View helpView;

  public DuugeConnNetQrCodeActivity_ViewBinding(final DuugeConnNetQrCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.act_conn_net_qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_conn_net_qr_code_help_tv, "method 'onHelpClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    DuugeConnNetQrCodeActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeIv = null;

    helpView.setOnClickListener(null);
    helpView = null;
  }
}
