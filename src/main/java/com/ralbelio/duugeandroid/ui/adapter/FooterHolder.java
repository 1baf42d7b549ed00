/*
 * Drives the load-more footer row. RefreshFooterAdapter inflates it for the last position and
 * calls onBind(int) with the current load status. That status decides whether the footer, the
 * loading indicator and the text view are shown. setColor and setNoMoreText return the holder so
 * that calls can be chained.
 */
package com.ralbelio.duugeandroid.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.view.LoadingView;
import com.ralbelio.duugeandroid.utils.AppContext;
import com.ralbelio.duugeandroid.utils.DeviceUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;

/**
 * The holder extends the raw BaseViewHolder, which is why onBind(Object) has to be overridden
 * below.
 */
public class FooterHolder extends BaseViewHolder {

    public static final int resId = R.layout.list_footer;

    @BindView(R.id.img_loading)
    LoadingView imgLoading;

    @BindView(R.id.tv_no_more)
    TextView tvNoMore;

    RelativeLayout layoutFooter;
    /**
     * Pixel height equal to 44dp, computed once in init and reused on every bind.
     */
    private int height;


    public FooterHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        init();
    }

    /**
     * Left empty, because the footer is driven only through onBind(int).
     */
    @Deprecated
    @Override
    public void onBind(Object data) {
    }

    private void init() {
        height = (int) DeviceUtil.dpToPx(44.0F);
        // The layout's root view is cast to RelativeLayout, so list_footer must have a
        // RelativeLayout at its root or construction throws ClassCastException.
        layoutFooter = (RelativeLayout) itemView;
    }

    public FooterHolder onBind(int loadStatus) {
        // The row keeps this height for every status, including those that hide it.
        layoutFooter.getLayoutParams().height = loadStatus == 0 ? height : height;
        switch (loadStatus) {
            case 0://正在加载
                layoutFooter.setVisibility(View.VISIBLE);
                imgLoading.setVisibility(View.VISIBLE);
                tvNoMore.setVisibility(View.GONE);
                break;
            // Shows the toast again on every bind with this status. It does not reset the text, so
            // the view shows whatever text was set last.
            case 1://没有更多
                layoutFooter.setVisibility(View.VISIBLE);
                tvNoMore.setVisibility(View.VISIBLE);
                ToastUtil.show(R.string.no_more);
                imgLoading.setVisibility(View.GONE);
                break;
            case -1://加载失败
                layoutFooter.setVisibility(View.VISIBLE);
                imgLoading.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.VISIBLE);
                // This replaces the text view's content, and the loading and no-more states do not
                // restore it.
                tvNoMore.setText("加载失败，请重试");
                break;
            // Statuses 2 and 3 hide all three views. Any status not listed leaves the visibilities
            // as they were.
            case 2:
                layoutFooter.setVisibility(View.GONE);
                imgLoading.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.GONE);
                break;
            case 3:
                layoutFooter.setVisibility(View.GONE);
                imgLoading.setVisibility(View.GONE);
                tvNoMore.setVisibility(View.GONE);
                break;
        }
        return this;
    }

    public FooterHolder setColor(int bgColor, int textColor) {
        // Both arguments are color resource ids, which are resolved against the application
        // context.
        layoutFooter.setBackgroundColor(ContextCompat.getColor(AppContext.getApp(), bgColor));
        tvNoMore.setTextColor(ContextCompat.getColor(AppContext.getApp(), textColor));
        return this;
    }

    public FooterHolder setNoMoreText(String noMoreText) {
        tvNoMore.setText(noMoreText);
        return this;
    }
}
