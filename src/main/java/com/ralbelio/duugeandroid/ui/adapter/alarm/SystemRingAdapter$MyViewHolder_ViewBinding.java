/*
 * Sets SystemRingAdapter.MyViewHolder's mNameTv and mIvHook from the name_tv and iv_hook views in
 * the source view, using the values Utils.findRequiredViewAsType returns, and nulls them on unbind.
 */
package com.ralbelio.duugeandroid.ui.adapter.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class SystemRingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SystemRingAdapter.MyViewHolder target;

  public SystemRingAdapter$MyViewHolder_ViewBinding(SystemRingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mIvHook = Utils.findRequiredViewAsType(source, R.id.iv_hook, "field 'mIvHook'", ImageView.class);
  }

  @Override
  public void unbind() {
    SystemRingAdapter.MyViewHolder target = this.target;
    // Only one unbind is allowed; the second finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mIvHook = null;
  }
}
