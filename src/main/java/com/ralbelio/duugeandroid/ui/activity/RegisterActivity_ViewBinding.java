/*
 * Connects `RegisterActivity` to its layout. It binds the three input fields and the get-code text
 * view, and wires the four buttons to their click methods through debouncing listeners. `unbind`
 * nulls the fields, detaches the listeners, and throws if it is called a second time.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity activity;

  private View getVerifyCodeView;
  private View submitView;
  private View qqLoginView;
  private View wechatLoginView;

  public RegisterActivity_ViewBinding(final RegisterActivity activity, View view) {
    this.activity = activity;

    // Find and assign views
    activity.mPhoneNumberEt = Utils.findRequiredViewAsType(view, R.id.act_register_phone_number_et, "field 'mPhoneNumberEt'", EditText.class);
    activity.mVerifyCodeEt = Utils.findRequiredViewAsType(view, R.id.act_register_verify_code_et, "field 'mVerifyCodeEt'", EditText.class);
    activity.mPasswordEt = Utils.findRequiredViewAsType(view, R.id.act_register_password_et, "field 'mPasswordEt'", EditText.class);
    // A single lookup serves both the field and the click binding; `castView` then checks that the
    // view is a `TextView`.
    View verifyCodeView = Utils.findRequiredView(view, R.id.act_register_get_verify_code, "field 'getVerifyCodeTv' and method 'onGetVerifyCodeClick'");
    activity.getVerifyCodeTv = Utils.castView(verifyCodeView, R.id.act_register_get_verify_code, "field 'getVerifyCodeTv'", TextView.class);

    // Bind button click events
    getVerifyCodeView = verifyCodeView;
    verifyCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on, because `onGetVerifyCodeClick` disables and re-enables that
        // view.
        activity.onGetVerifyCodeClick(v);
      }
    });
    submitView = Utils.findRequiredView(view, R.id.act_register_submit_btn, "method 'onRegisterClick'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onRegisterClick();
      }
    });
    qqLoginView = Utils.findRequiredView(view, R.id.act_register_qq_iv, "method 'onQQLoginClick'");
    qqLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onQQLoginClick();
      }
    });
    wechatLoginView = Utils.findRequiredView(view, R.id.act_register_wechat_iv, "method 'onWechatLoginClick'");
    wechatLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onWechatLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = activity;
    // The null activity marks a cleared binding, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Release views
    target.mPhoneNumberEt = null;
    target.mVerifyCodeEt = null;
    target.mPasswordEt = null;
    target.getVerifyCodeTv = null;

    // Unbind click listeners
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
