/*
 * Finds the title text, the "more" text and the item strip in a section row, stores them on the
 * BookshelfSummaryGridAdapter.BookshelfGoodsHolder, and nulls them on unbind.
 */
package com.ralbelio.duugeandroid.ui.adapter.bookshelf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbelio.duugeandroid.R;

public class BookshelfSummaryGridAdapter$BookshelfGoodsHolder_ViewBinding implements Unbinder {
  private BookshelfSummaryGridAdapter.BookshelfGoodsHolder target;

  public BookshelfSummaryGridAdapter$BookshelfGoodsHolder_ViewBinding(BookshelfSummaryGridAdapter.BookshelfGoodsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, naming the
    // field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_summary_name, "field 'mTitle'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.item_bookshelf_summary_more, "field 'mMore'", TextView.class);
    target.llview = Utils.findRequiredViewAsType(source, R.id.llview, "field 'llview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookshelfSummaryGridAdapter.BookshelfGoodsHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.llview = null;
  }
}
