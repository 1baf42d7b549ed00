/*
 * Fills ChooseRingtoneAdapter.ContentHolder's mNameTv and mIvHook with the values
 * Utils.findRequiredViewAsType returns for the ids name_tv and iv_hook in the source view, and
 * clears those fields again on unbind.
 */
package com.ralbelio.duugeandroid.ui.adapter.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class ChooseRingtoneAdapter$ContentHolder_ViewBinding implements Unbinder {
  private ChooseRingtoneAdapter.ContentHolder target;

  public ChooseRingtoneAdapter$ContentHolder_ViewBinding(ChooseRingtoneAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mIvHook = Utils.findRequiredViewAsType(source, R.id.iv_hook, "field 'mIvHook'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseRingtoneAdapter.ContentHolder target = this.target;
    // unbind works once; the target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mIvHook = null;
  }
}
