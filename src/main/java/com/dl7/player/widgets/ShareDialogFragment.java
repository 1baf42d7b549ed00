/*
 * Shows a screenshot in a dimmed, titleless window with a transparent background, plus a cancel
 * button and a share button, and reports back through two listener interfaces. Callers set the
 * bitmap, the share-text flag and the listeners before onCreateView builds the view, because
 * onCreateView reads them only once. Both buttons finish by calling the overridden dismiss(). Both
 * dismiss() and onCancel notify the DismissListener, so the caller hears about every way the window
 * closes.
 */
package com.dl7.player.widgets;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dl7.player.R;

public class ShareDialogFragment extends DialogFragment {
    private Bitmap screenshot;
    private boolean showShareText = false;

    private ShareListener shareListener;
    private DismissListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉Dialog的标题栏
        Window window = getDialog().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.AnimateDialog);    // 添加动画
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_share, container);
        ImageView screenshotView = view.findViewById(R.id.iv_screenshot_photo);
        // 重新设置宽高
        ViewGroup.LayoutParams params = screenshotView.getLayoutParams();
        // Sizes the image to 70% of the display in each direction. Multiplying before dividing
        // keeps integer precision: a 1080 x 1920 display gives 7560/10 = 756 by 13440/10 = 1344.
        params.width = getResources().getDisplayMetrics().widthPixels * 7 / 10;
        params.height = getResources().getDisplayMetrics().heightPixels * 7 / 10;
        screenshotView.setLayoutParams(params);
        // With no bitmap set, the image view keeps what the layout gives it. A bitmap set after
        // this method has run is not shown, though the share click still passes the field's
        // current value.
        if (screenshot != null) {
            screenshotView.setImageBitmap(screenshot);
        }
        // 点击事件处理
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView btnShare = view.findViewById(R.id.btn_share);
        // When the flag is false, the button keeps the layout's own text.
        if (showShareText) {
            btnShare.setText("分享");
        }
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    // The Uri argument is always null from here, so a listener must work from the
                    // bitmap alone, which may itself be null.
                    shareListener.onShare(screenshot, null);
                }
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void dismiss() {
        // Runs the superclass behaviour first, then tells the listener. The cancel and share
        // buttons both close through here.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling does not go through dismiss(), so the listener is told here as well.
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
    }

    public void setShareListener(ShareListener listener) {
        shareListener = listener;
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public void setShowShareText(boolean isShow) {
        showShareText = isShow;
    }

    public interface ShareListener {
        void onShare(Bitmap screenshot, Uri screenshotUri);
    }

    public interface DismissListener {
        void onDismiss();
    }
}
