/*
 * Connects a ShopHotsViewHolder's cover, title, two label fields and two price fields to the views
 * in its row, and clears them on unbind. The source view must contain all six ids. A second unbind
 * throws because the target is already null.
 */
package com.ralbelio.duugeandroid.ui.adapter.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopHotsAdapter$ShopHotsViewHolder_ViewBinding implements Unbinder {
  private ShopHotsAdapter.ShopHotsViewHolder target;

  public ShopHotsAdapter$ShopHotsViewHolder_ViewBinding(ShopHotsAdapter.ShopHotsViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type raises an exception that names the field, so a layout
    // change shows up here rather than as a null later.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_shop_hot_cover, "field 'coverIv'", SimpleDraweeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_shop_hot_title, "field 'titleTv'", TextView.class);
    target.label1Tv = Utils.findRequiredViewAsType(source, R.id.item_shop_hot_label_1, "field 'label1Tv'", TextView.class);
    target.label2Tv = Utils.findRequiredViewAsType(source, R.id.item_shop_hot_label_2, "field 'label2Tv'", TextView.class);
    target.priseTv = Utils.findRequiredViewAsType(source, R.id.item_shop_hot_prise, "field 'priseTv'", TextView.class);
    target.originPriseTv = Utils.findRequiredViewAsType(source, R.id.item_shop_hot_origin_prise, "field 'originPriseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopHotsAdapter.ShopHotsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any further unbind call fails the check above.
    this.target = null;

    target.coverIv = null;
    target.titleTv = null;
    target.label1Tv = null;
    target.label2Tv = null;
    target.priseTv = null;
    target.originPriseTv = null;
  }
}
