/*
 * Binds UserFamilyMemberActivity's recycler view by id from its layout; unbind nulls that field
 * and the target reference, and a second unbind throws IllegalStateException.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class UserFamilyMemberActivity_ViewBinding implements Unbinder {
  private UserFamilyMemberActivity target;

  public UserFamilyMemberActivity_ViewBinding(UserFamilyMemberActivity target, View source) {
    this.target = target;

    // A missing or mistyped view fails at bind time with the quoted field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_family_member_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserFamilyMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
