/*
 * Binds UserCoinActivity's coin text view by id from its layout; unbind nulls that field and its
 * own target reference, and a second unbind throws.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class UserCoinActivity_ViewBinding implements Unbinder {
  private UserCoinActivity target;

  public UserCoinActivity_ViewBinding(UserCoinActivity target, View source) {
    this.target = target;

    // A missing or mistyped view fails here with the quoted field name.
    target.coinInfoTv = Utils.findRequiredViewAsType(source, R.id.act_user_coin_tv, "field 'coinInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinInfoTv = null;
  }
}
