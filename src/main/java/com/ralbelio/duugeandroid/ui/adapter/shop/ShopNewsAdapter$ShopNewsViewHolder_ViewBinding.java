/*
 * Binds and releases the cover, title, price and original price fields of a ShopNewsViewHolder.
 * The constructor resolves each id under the source view and throws, naming the field, if one is
 * missing or of the wrong type. Unbind nulls the target and every field, so calling it a second
 * time throws.
 */
package com.ralbelio.duugeandroid.ui.adapter.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopNewsAdapter$ShopNewsViewHolder_ViewBinding implements Unbinder {
  private ShopNewsAdapter.ShopNewsViewHolder target;

  public ShopNewsAdapter$ShopNewsViewHolder_ViewBinding(ShopNewsAdapter.ShopNewsViewHolder target,
      View source) {
    this.target = target;

    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_shop_new_cover, "field 'coverIv'", SimpleDraweeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_shop_new_title, "field 'titleTv'", TextView.class);
    target.priseTv = Utils.findRequiredViewAsType(source, R.id.item_shop_new_prise, "field 'priseTv'", TextView.class);
    target.originPriseTv = Utils.findRequiredViewAsType(source, R.id.item_shop_new_origin_prise, "field 'originPriseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopNewsAdapter.ShopNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields is what makes a repeated unbind fail the check above.
    this.target = null;

    target.coverIv = null;
    target.titleTv = null;
    target.priseTv = null;
    target.originPriseTv = null;
  }
}
