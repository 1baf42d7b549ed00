/*
 * Binds one Goods item to a cover image and a title, and opens the goods detail screen for that
 * item's id when the row is tapped. The cover and title fields are filled by
 * BookshelfGoodsHolder_ViewBinding before onBind uses them.
 */
package com.ralbelio.duugeandroid.ui.adapter.bookshelf;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Goods;
import com.ralbelio.duugeandroid.ui.activity.GoodsInfoActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookshelfGoodsHolder extends BaseViewHolder<Goods> {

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
        // A null item skips binding, so the recycled row keeps whatever it showed before,
        // including its old click listener.
        if (goods != null) {
            coverIv.setImageURI(goods.getSmallImg());
            titleTv.setText(goods.getName());
            // The listener captures this goods object, so rebinding replaces it and a reused row
            // never opens the previously bound item.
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
