/*
 * Attaches a family-member info screen's views to its activity's fields and routes debounced
 * clicks on the delete text to the activity's onDeleteUser; unbind undoes both. The constructor
 * must receive a view tree that already contains every listed id, because each lookup is required.
 * unbind works once only: it nulls target first, so a second call throws.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class FamilyMemberInfoActivity_ViewBinding implements Unbinder {
  private FamilyMemberInfoActivity target;

  /**
   * Keeps its own reference so unbind can still detach the listener after the activity's deleteTv
   * field has been nulled.
   */
  private View deleteView;

  public FamilyMemberInfoActivity_ViewBinding(final FamilyMemberInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.act_family_info_phone_num_tv, "field 'phoneNumTv'", TextView.class);
    target.phoneNumCurTv = Utils.findRequiredViewAsType(source, R.id.act_family_info_phone_num_cur, "field 'phoneNumCurTv'", TextView.class);
    target.identityTv = Utils.findRequiredViewAsType(source, R.id.act_family_info_identity_tv, "field 'identityTv'", TextView.class);
    target.identityCurTv = Utils.findRequiredViewAsType(source, R.id.act_family_info_identity_cur, "field 'identityCurTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_family_info_delete_tv, "field 'deleteTv' and method 'onDeleteUser'");
    target.deleteTv = Utils.castView(view, R.id.act_family_info_delete_tv, "field 'deleteTv'", TextView.class);
    // The same view serves as both the field and the click source, so it is looked up only once
    // and then cast.
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteUser();
      }
    });
  }

  @Override
  public void unbind() {
    FamilyMemberInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumTv = null;
    target.phoneNumCurTv = null;
    target.identityTv = null;
    target.identityCurTv = null;
    target.deleteTv = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
