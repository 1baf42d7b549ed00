/*
 * Lists bookshelf sections, each with a title, a strip of goods and a "more" link. onBind clears
 * the strip and inflates one small cover-and-name view per Goods into it, each opening that item's
 * detail screen. The "more" link opens the section's type-info screen with its title and code, and
 * shows only when the section holds three or more items.
 */
package com.ralbelio.duugeandroid.ui.adapter.bookshelf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.BookShelfData;
import com.ralbelio.duugeandroid.model.Goods;
import com.ralbelio.duugeandroid.ui.activity.BookshelfTypeInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.GoodsInfoActivity;
import com.ralbelio.duugeandroid.ui.adapter.BaseAdapter;
import com.ralbelio.duugeandroid.ui.adapter.BaseViewHolder;
import com.ralbelio.duugeandroid.utils.ViewUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookshelfSummaryGridAdapter extends BaseAdapter<BookshelfSummaryGridAdapter.BookshelfGoodsHolder, BookShelfData> {

    @Override
    public BookshelfGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookshelfGoodsHolder(
                LayoutInflater.from(parent.getContext())
                .inflate(BookshelfGoodsHolder.resId, parent, false)
        );
    }

    class BookshelfGoodsHolder extends BaseViewHolder<BookShelfData> {
        /**
         * Layout for a whole section row; the views for individual goods inside it come from
         * item_layout.
         */
        public static final int resId = R.layout.ll_bookshelf_goods;

        @BindView(R.id.item_bookshelf_summary_name)
        TextView mTitle;
        @BindView(R.id.item_bookshelf_summary_more)
        TextView mMore;
        @BindView(R.id.llview)
        LinearLayout llview;

        public BookshelfGoodsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(final BookShelfData data) {
            // Recycled rows keep their old child views, so the strip is emptied first; without
            // this, items from earlier sections would pile up.
            llview.removeAllViews();
            mTitle.setText(data.getTitle());
            List<Goods> goods = data.getItems();
            if (goods != null && goods.size() > 0) {
                // Two items hide the link, while three or more show it.
                if (goods.size() < 3) {
                    mMore.setVisibility(View.GONE);
                } else {
                    mMore.setVisibility(View.VISIBLE);
                }
                itemView.setVisibility(View.VISIBLE);
                for(final Goods good : goods) {
                    // Inflated with a null parent, so layout params declared on the root are not
                    // applied; llview.addView gives it default ones.
                    View subView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_layout, null);

                    SimpleDraweeView img = subView.findViewById(R.id.cover_book);

                    TextView name = subView.findViewById(R.id.bookname);
                    img.setImageURI(good.getSmallImg());
                    String gname = good.getName();
                    // Names longer than eight characters are cut to their first eight plus "...",
                    // so a ten-character name shows as eight characters and an ellipsis.
                    if (good.getName().length() > 8) {
                        name.setText(gname.substring(0, 8) + "...");
                    } else {
                        name.setText(gname);
                    }
                    llview.addView(subView);
                    //绑定数据结束

                    //返回商品详情
                    subView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoodsInfoActivity.start(
                                    ViewUtils.getActivity(v),
                                    good.getId()
                            );
                        }
                    });
                }
            } else {
                mMore.setVisibility(View.GONE);
            }
            // Set on every bind, outside the items check, so the link always carries the current
            // section's title and code.
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookshelfTypeInfoActivity.start(ViewUtils.getActivity(v),
                            data.getTitle(),
                            data.getCode());
                }
            });
        }
    }
}
