/*
 * Connects a TypeHolder's text field to its view in the type row, and clears it on unbind. A
 * missing id or a view that is not a TextView throws during binding. A second unbind throws
 * because the target is already null.
 */
package com.ralbelio.duugeandroid.ui.adapter.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class ShopSearchTypeAdapter$TypeHolder_ViewBinding implements Unbinder {
  private ShopSearchTypeAdapter.TypeHolder target;

  public ShopSearchTypeAdapter$TypeHolder_ViewBinding(ShopSearchTypeAdapter.TypeHolder target,
      View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.item_search_type_tv, "field 'typeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopSearchTypeAdapter.TypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
  }
}
