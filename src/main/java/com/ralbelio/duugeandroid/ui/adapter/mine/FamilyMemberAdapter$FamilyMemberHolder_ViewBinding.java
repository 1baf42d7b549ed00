/*
 * Connects a FamilyMemberHolder's cover, name and manager fields to the views in its item view
 * when constructed. unbind nulls those three fields, after which the holder must not use them.
 */
package com.ralbelio.duugeandroid.ui.adapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FamilyMemberAdapter$FamilyMemberHolder_ViewBinding implements Unbinder {
  private FamilyMemberAdapter.FamilyMemberHolder target;

  public FamilyMemberAdapter$FamilyMemberHolder_ViewBinding(FamilyMemberAdapter.FamilyMemberHolder target,
      View source) {
    this.target = target;

    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_family_member_cover_iv, "field 'coverIv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_family_member_name_tv, "field 'nameTv'", TextView.class);
    target.managerTv = Utils.findRequiredViewAsType(source, R.id.item_family_member_manager_tv, "field 'managerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyMemberAdapter.FamilyMemberHolder target = this.target;
    // unbind may run once; clearing target first makes any later call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.nameTv = null;
    target.managerTv = null;
  }
}
