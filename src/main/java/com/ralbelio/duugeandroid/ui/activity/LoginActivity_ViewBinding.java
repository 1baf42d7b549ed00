/*
 * Attaches the login screen's two input fields to its activity and sends debounced clicks from
 * five controls to the submit, register, find-password, QQ and WeChat handlers; unbind reverses
 * all of it. Every lookup is required, so the view tree passed to the constructor must contain
 * every id. Only the two text fields become activity fields. The five clickable views are held
 * here so their listeners can be removed later. unbind may run only once.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These references exist only so unbind can remove the click listeners later.
   */
  private View submitView;
  private View registerView;
  private View findPasswordView;
  private View qqLoginView;
  private View wechatLoginView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mUsernameEt = Utils.findRequiredViewAsType(source, R.id.act_login_username_et, "field 'mUsernameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.act_login_password_et, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_login_submit_btn, "method 'onLoginClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onLoginClick is the only handler that takes a parameter, so the clicked view is passed
        // through to it.
        target.onLoginClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_to_register_btn, "method 'onGotoRegisterClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotoRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_find_password, "method 'onFindPasswordClick'");
    findPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_qq_iv, "method 'onQQLoginClick'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQQLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_login_wechat_iv, "method 'onWechatLoginClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWechatLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything turns a second unbind call into an
    // IllegalStateException rather than a repeat of the cleanup.
    this.target = null;

    target.mUsernameEt = null;
    target.mPasswordEt = null;

    // Detaching each listener stops later taps from reaching a screen that has already been
    // unbound.
    submitView.setOnClickListener(null);
    submitView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    findPasswordView.setOnClickListener(null);
    findPasswordView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
