/*
 * Connects a MindMapHolder's image and date fields to the matching views inside its item view when
 * constructed, and unbind later nulls both. The holder's fields are package-private, so this class
 * must stay in the holder's package.
 */
package com.ralbelio.duugeandroid.ui.adapter.czzx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MindMapAdapter$MindMapHolder_ViewBinding implements Unbinder {
  private MindMapAdapter.MindMapHolder target;

  public MindMapAdapter$MindMapHolder_ViewBinding(MindMapAdapter.MindMapHolder target, View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.item_mind_map_img_iv, "field 'imgIv'", SimpleDraweeView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MindMapAdapter.MindMapHolder target = this.target;
    // unbind works only once: the stored target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.mTvDate = null;
  }
}
