package com.ralbelio.duugeandroid.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;

public class LoadingDialogManager {

    Context context;
    /** loading dialog */
    private LoadingDialog dialog = null;
    protected Handler handler = new Handler();


    public LoadingDialogManager(Context context) {
        this(context, "");
    }

    public LoadingDialogManager(Context context, String message) {
        this.context = context;
        dialog = new LoadingDialog(context,
                R.style.custom_progress_dialog, message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.setMessage(context.getApplicationContext().getResources().getString(R.string.loading_dialog_ing));
        try {
            dialog.show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showWithMessage( String message) {
        dialog.setMessage(message);
        try {
            dialog.show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void showThenDismiss( String message) {
        try {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dialog.setMessage(message);
                }
            });
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 1500L);
        } catch (Exception e) {
            Log.e("===e===", "exception");
        }
    }

    static class LoadingDialog extends Dialog {
        TextView messageView;
        
        public LoadingDialog(Context context, int theme, String message) {
            super(context, theme);
            setContentView(R.layout.dialog_custom_loading);
            this.getWindow().getAttributes().gravity = Gravity.CENTER;
            messageView = findViewById(R.id.tv);
            if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
            }
        }

        public void setMessage(String message) {
            if (message == null) {
                message = "";
            }
            messageView.setText(message);
        }
    }
}
