/*
 * Resolves the cover and title views of a BookshelfTypeInfoAdapter.BookshelfGoodsHolder from its
 * item view and releases them on unbind, in the same way as the standalone goods holder's binding.
 */
package com.ralbelio.duugeandroid.ui.adapter.bookshelf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookshelfTypeInfoAdapter$BookshelfGoodsHolder_ViewBinding implements Unbinder {
  private BookshelfTypeInfoAdapter.BookshelfGoodsHolder target;

  public BookshelfTypeInfoAdapter$BookshelfGoodsHolder_ViewBinding(BookshelfTypeInfoAdapter.BookshelfGoodsHolder target,
      View source) {
    this.target = target;

    // Both lookups must succeed; a missing id or a wrong view class throws while the binding is
    // being built.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_goods_cover_iv, "field 'coverIv'", SimpleDraweeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_goods_title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BookshelfTypeInfoAdapter.BookshelfGoodsHolder target = this.target;
    // Guards against a second unbind, which throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.titleTv = null;
  }
}
