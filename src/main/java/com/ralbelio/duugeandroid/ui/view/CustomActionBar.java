/*
 * Builds a title bar by inflating view_action_bar into itself, binding its child views and sizing
 * a top strip to the device status bar height. Callers then set a left icon, title, right icon or
 * right text, divider and colors. The icon and text setters hide their slot when given 0 or empty
 * input instead of showing it blank. Getters expose the inner views for changes the setters do not
 * cover.
 */
package com.ralbelio.duugeandroid.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.utils.DeviceUtil;

/**
 * 自定义标题栏
 */
public class CustomActionBar extends LinearLayout {
    /**
     * Each field is filled by ButterKnife.bind during construction from ids in view_action_bar.
     * Only the listener setters check for null; the others assume binding succeeded.
     */
    @BindView(R.id.action_bar_content)
    protected LinearLayout mContentView;//内容栏
    @BindView(R.id.action_bar_status_bar)
    protected View mStatusBarView;//状态栏
    @BindView(R.id.action_bar_divider)
    protected View mBottomDivider;//底部分隔线
    @BindView(R.id.action_bar_iv_left)
    protected ImageView mIVLeft;//左边图片
    @BindView(R.id.action_bar_tv_title)
    protected TextView mTVTitle;//标题
    @BindView(R.id.action_bar_iv_right)
    protected ImageView mIVRight;//右边图片
    @BindView(R.id.action_bar_tv_right)
    protected TextView mTVRight;//右边文字
    @BindView(R.id.action_bar_layout_custom)
    protected LinearLayout mLayoutCustom;//自定义layout

    public CustomActionBar(Context context) {
        super(context);
        init(context);
    }

    /**
     * Order matters: inflation must come before binding can find the ids, and binding before
     * adjustStatusBarHeight, which reads mStatusBarView.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_action_bar, this);
        ButterKnife.bind(this);
        adjustStatusBarHeight();
    }

    /**
     * 调整状态栏高度
     */
    private void adjustStatusBarHeight() {
        //动态设置salus Height
        LayoutParams linearParams = (LayoutParams) mStatusBarView.getLayoutParams();
        // LayoutParams here resolves to LinearLayout.LayoutParams, so the cast needs the strip's
        // parent in the layout to be a LinearLayout. The strip is forced visible, which
        // setStatusBarColor depends on.
        linearParams.height = DeviceUtil.getStatusBarHeight(getContext());
        mStatusBarView.setLayoutParams(linearParams);
        mStatusBarView.setVisibility(View.VISIBLE);
    }

    public void setLeftIcon(int drawable) {
        setLeftIconWithAlpha(drawable, 1.0f);
    }

    public void setLeftIconWithAlpha(int drawable, float alpha) {
        // Any id of 0 or less hides the icon, so setLeftIcon(0) removes it. Alpha applies only
        // when shown, and setLeftIcon passes 1.0 for fully opaque.
        if (drawable > 0) {
            mIVLeft.setVisibility(VISIBLE);
            mIVLeft.setImageResource(drawable);
            mIVLeft.setAlpha(alpha);
        } else {
            mIVLeft.setVisibility(GONE);
        }
    }

    public void setLeftImageClickListener(OnClickListener listener) {
        if (mIVLeft != null) {
            mIVLeft.setOnClickListener(listener);
        }
    }

    public void setRightImageClickListener(OnClickListener listener) {
        if (mIVRight != null) {
            mIVRight.setOnClickListener(listener);
        }
    }

    public void setRightTextClickListener(OnClickListener listener) {
        if (mTVRight != null) {
            mTVRight.setOnClickListener(listener);
        }
    }

    public void setRightIcon(int drawable, OnClickListener listener) {
        // The listener is attached only when an icon is shown. Hiding keeps whatever listener was
        // set before.
        if (drawable > 0) {
            mIVRight.setVisibility(VISIBLE);
            mIVRight.setImageResource(drawable);
            setRightImageClickListener(listener);
        } else {
            mIVRight.setVisibility(GONE);
        }
    }


    public void setTitle(int id) {
        mTVTitle.setText(id);
    }

    public void setTitle(CharSequence charSequence) {
        mTVTitle.setText(charSequence);
    }

    public void setRightText(CharSequence text, OnClickListener listener) {
        // Null or empty text hides the right label and leaves its old text and listener in place.
        if (!TextUtils.isEmpty(text)) {
            mTVRight.setVisibility(VISIBLE);
            mTVRight.setText(text);
            setRightTextClickListener(listener);
        } else {
            mTVRight.setVisibility(GONE);
        }
    }

    /**
     * Unlike setRightText, this changes only the text and leaves visibility and listener as they
     * are.
     */
    public void setRightBtn(CharSequence text) {
        mTVRight.setText(text);
    }

    public ImageView getLeftImageview() {
        return mIVLeft;
    }

    public TextView getTitleTextview() {
        return mTVTitle;
    }

    public TextView getRightTextview() {
        return mTVRight;
    }

    public LinearLayout getCustomLayout() {
        return mLayoutCustom;
    }

    public void setBottomDividerBkgResource(int resId) {
        mBottomDivider.setBackgroundResource(resId);
    }

    public void setBottomDividerVisible(boolean visible) {
        mBottomDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setStatusBarColor(int color) {
        // Color applies only while the strip is visible. init makes it visible, so this holds
        // unless a caller hides it.
        if (mStatusBarView != null && mStatusBarView.getVisibility() == VISIBLE) {
            mStatusBarView.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // The same drawable also goes to the content row, so the content area matches the whole
        // bar.
        this.mContentView.setBackground(background);
    }
}
