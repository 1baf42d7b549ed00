/*
 * Sets CustomRingAdapter.MyViewHolder's mRingTitle from the ring_title view in the source view,
 * using the value Utils.findRequiredViewAsType returns, and nulls it again on unbind.
 */
package com.ralbelio.duugeandroid.ui.adapter.alarm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class CustomRingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CustomRingAdapter.MyViewHolder target;

  public CustomRingAdapter$MyViewHolder_ViewBinding(CustomRingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mRingTitle = Utils.findRequiredViewAsType(source, R.id.ring_title, "field 'mRingTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomRingAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRingTitle = null;
  }
}
