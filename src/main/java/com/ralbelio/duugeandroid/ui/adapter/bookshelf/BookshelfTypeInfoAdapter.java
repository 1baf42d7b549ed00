/*
 * Shows the goods of one bookshelf type as rows with a cover image and a title; tapping a row
 * opens the goods detail screen for that item's id. The adapter inflates item_bookshelf_goods for
 * every row. The inner holder uses the same layout and view ids as the standalone
 * BookshelfGoodsHolder and fills them in onBind.
 */
package com.ralbelio.duugeandroid.ui.adapter.bookshelf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Goods;
import com.ralbelio.duugeandroid.ui.activity.GoodsInfoActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookshelfTypeInfoAdapter extends BaseAdapter<BookshelfTypeInfoAdapter.BookshelfGoodsHolder, Goods> {

    @Override
    public BookshelfGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(BookshelfGoodsHolder.resId, parent, false);
        return new BookshelfGoodsHolder(view);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; its fields are
     * filled by BookshelfTypeInfoAdapter$BookshelfGoodsHolder_ViewBinding.
     */
    class BookshelfGoodsHolder extends BaseViewHolder<Goods> {

        public static final int resId = R.layout.item_bookshelf_goods;

        @BindView(R.id.item_bookshelf_goods_cover_iv)
        SimpleDraweeView coverIv;

        @BindView(R.id.item_bookshelf_goods_title_tv)
        TextView titleTv;

        public BookshelfGoodsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final Goods goods) {
            // A null goods skips binding, so the row keeps its previous content and click
            // listener.
            if (goods != null) {
                coverIv.setImageURI(goods.getSmallImg());
                titleTv.setText(goods.getName());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoActivity.start(
                                ViewUtils.getActivity(v),
                                goods.getId()
                        );
                    }
                });
            }
        }
    }

}
