/*
 * Connects LoginNoPwdActivity's annotated fields and click handlers to the views under a given
 * root view, and undoes that in unbind. The constructor looks up each id and casts it to the
 * field's type. For the three clickable views it also installs a DebouncingOnClickListener that
 * calls the matching handler. Those three views are also kept here so unbind can remove their
 * listeners after the activity's fields are cleared.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LoginNoPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    private LoginNoPwdActivity target;

    private View getVerifyCodeView;
    private View submitView;
    private View weChatView;

    public LoginNoPwdActivity_ViewBinding(final LoginNoPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or has another type, and the
        // description string names the field in that error.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.act_login_no_pwd_logo_iv, "field 'logoIv'", SimpleDraweeView.class);
        target.mPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.act_login_no_pwd_phone_number_et, "field 'mPhoneNumberEt'", EditText.class);
        // Looked up once and used both as the field value and as the click source, so the field
        // and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.act_login_no_pwd_get_verify_code, "field 'getVerifyCodeTv' and method 'onGetVerifyCodeClick'");
        target.getVerifyCodeTv = Utils.castView(view, R.id.act_login_no_pwd_get_verify_code, "field 'getVerifyCodeTv'", TextView.class);
        getVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on, so the handler can disable it and re-enable it
                // later.
                target.onGetVerifyCodeClick(v);
            }
        });
        // Bound as a TextView to match the field's declared type.
        target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.act_login_no_pwd_verify_code_et, "field 'mVerifyCodeEt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_login_no_pwd_submit_btn, "field 'submitBtn' and method 'onLoginClick'");
        target.submitBtn = Utils.castView(view, R.id.act_login_no_pwd_submit_btn, "field 'submitBtn'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.act_login_no_pwd_wechat_iv, "field 'weChatIv' and method 'onWeChatLoginClick'");
        target.weChatIv = Utils.castView(view, R.id.act_login_no_pwd_wechat_iv, "field 'weChatIv'", ImageView.class);
        weChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeChatLoginClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginNoPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.logoIv = null;
        target.mPhoneNumberEt = null;
        target.getVerifyCodeTv = null;
        target.mVerifyCodeEt = null;
        target.submitBtn = null;
        target.weChatIv = null;

        // The anonymous listeners capture the activity, so they are removed from each view before
        // the view references are dropped.
        getVerifyCodeView.setOnClickListener(null);
        getVerifyCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        weChatView.setOnClickListener(null);
        weChatView = null;
    }
}
