/*
 * Builds an empty-state panel by inflating act_my_course_empty into itself, with a text line that
 * can carry an image above it and an optional button. The panel starts hidden. Callers set text,
 * image and button, then call setEmptyViewVisible to show it.
 */
package com.ralbelio.duugeandroid.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbelio.duugeandroid.R;

public class MyCourseEmptyView extends LinearLayout {
    @BindView(R.id.act_order_cart_empty_tv)
    TextView emptyTv;
    @BindView(R.id.act_my_course_empty_btn)
    Button emptyBtn;

    public MyCourseEmptyView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Binding must follow inflation so both ids can be found.
        inflate(context, R.layout.act_my_course_empty, this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ButterKnife.bind(this);
        setVisibility(GONE);
    }

    /**
     * Sets text and listener together, while setOnBtnClickListener changes only the listener.
     */
    public void setButton(String btnText, OnClickListener onClickListener) {
        emptyBtn.setText(btnText);
        emptyBtn.setOnClickListener(onClickListener);
    }

    public void setOnBtnClickListener(OnClickListener onClickListener) {
        emptyBtn.setOnClickListener(onClickListener);
    }

    public void setBtnStatus(boolean visible) {
        emptyBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEmptyText(String text) {
        emptyTv.setText(text);
    }

    public void setEmptyImageRes(int groupEmptyRes) {
        // The resource is drawn above the text at its own size. Zeros leave the other sides empty,
        // and passing 0 removes the image.
        emptyTv.setCompoundDrawablesWithIntrinsicBounds(0, groupEmptyRes, 0, 0);
    }

    public void setEmptyViewVisible(boolean isShow) {
        if (isShow) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

}
