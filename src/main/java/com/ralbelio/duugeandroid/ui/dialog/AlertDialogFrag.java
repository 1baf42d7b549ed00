package com.ralbelio.duugeandroid.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.utils.AppContext;
import com.ralbelio.duugeandroid.utils.DeviceUtil;

public class AlertDialogFrag extends BaseDialogFragment {

    private CharSequence  titleText;       // title
    private CharSequence  messageText;     // message
    private CharSequence  cancelText;      // left button text
    private CharSequence  confirmText;     // right button text

    @BindView(R.id.dialog_alert_tv_title)
    TextView    mTvTitle;
    @BindView(R.id.dialog_alert_tv_msg)
    TextView    mTvMsg;
    @BindView(R.id.dialog_alert_btn_cancel)
    TextView    mLeftCancelBtn;
    @BindView(R.id.dialog_alert_btn_divider)
    View        mBtnDivider;
    @BindView(R.id.dialog_alert_btn_confirm)
    TextView    mRightConfirmBtn;

    private boolean restored = false;
    private View.OnClickListener cancelListener = null;
    private View.OnClickListener confirmListener = null;
    private Context context = AppContext.getContext();

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restored = true;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (restored) {
            dismiss();
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            float borderWidth = DeviceUtil.dpToPx(90.0F);
            int width = (int) (getResources().getDisplayMetrics().widthPixels - borderWidth);
            // wrap content 高度的设置
            dialog.getWindow().setLayout(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (TextUtils.isEmpty(titleText)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(titleText);
            setLinkableText(mTvTitle, titleText);
        }

        if (TextUtils.isEmpty(messageText)) {
            mTvMsg.setVisibility(View.GONE);
        } else {
            mTvMsg.setVisibility(View.VISIBLE);
            mTvMsg.setText(messageText);
            setLinkableText(mTvMsg, messageText);
        }

        mBtnDivider.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(cancelText)) {
            mBtnDivider.setVisibility(View.GONE);
            mLeftCancelBtn.setVisibility(View.GONE);
        } else {
            mLeftCancelBtn.setVisibility(View.VISIBLE);
            mLeftCancelBtn.setText(cancelText);
            mLeftCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }

                }
            });
        }

        if (TextUtils.isEmpty(confirmText)) {
            mBtnDivider.setVisibility(View.GONE);
            mRightConfirmBtn.setVisibility(View.GONE);
        } else {
            mRightConfirmBtn.setVisibility(View.VISIBLE);
            mRightConfirmBtn.setText(confirmText);
            mRightConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (confirmListener != null) {
                        confirmListener.onClick(v);
                    }

                }
            });

        }

    }

    private void setLinkableText(TextView textView, CharSequence text) {
        if (hasClickableSpans(text)) {
            textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private boolean hasClickableSpans(CharSequence text) {
        boolean hasClickableSpan = false;
        if (text instanceof SpannableString) {
            SpannableString spannableString = (SpannableString) text;
            ClickableSpan[] spans = spannableString.getSpans(0, spannableString.length(), ClickableSpan.class);
            if (spans != null && spans.length > 0) {
                hasClickableSpan = true;
            }
        }
        return hasClickableSpan;
    }


    public AlertDialogFrag setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public AlertDialogFrag setMessageText(CharSequence messageText) {
        this.messageText = messageText;
        return this;
    }

    public AlertDialogFrag setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public AlertDialogFrag setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public AlertDialogFrag setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public AlertDialogFrag setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

}
