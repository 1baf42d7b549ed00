package com.ralbelio.duugeandroid.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class AlertDialogFrag_ViewBinding implements Unbinder {
  private AlertDialogFrag target;

  public AlertDialogFrag_ViewBinding(AlertDialogFrag target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_alert_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.dialog_alert_tv_msg, "field 'mTvMsg'", TextView.class);
    target.mLeftCancelBtn = Utils.findRequiredViewAsType(source, R.id.dialog_alert_btn_cancel, "field 'mLeftCancelBtn'", TextView.class);
    target.mBtnDivider = Utils.findRequiredView(source, R.id.dialog_alert_btn_divider, "field 'mBtnDivider'");
    target.mRightConfirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_alert_btn_confirm, "field 'mRightConfirmBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertDialogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mLeftCancelBtn = null;
    target.mBtnDivider = null;
    target.mRightConfirmBtn = null;
  }
}
