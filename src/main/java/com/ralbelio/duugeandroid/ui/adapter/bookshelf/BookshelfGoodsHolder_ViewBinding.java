/*
 * Finds the cover and title views in a BookshelfGoodsHolder's item view and assigns them to its
 * fields, then clears those fields again on unbind.
 */
package com.ralbelio.duugeandroid.ui.adapter.bookshelf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookshelfGoodsHolder_ViewBinding implements Unbinder {
  private BookshelfGoodsHolder target;

  public BookshelfGoodsHolder_ViewBinding(BookshelfGoodsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both ids with these view classes.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_goods_cover_iv, "field 'coverIv'", SimpleDraweeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_goods_title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BookshelfGoodsHolder target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.titleTv = null;
  }
}
