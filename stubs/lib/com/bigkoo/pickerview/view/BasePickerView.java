/*
 * Stand-in for Android-PickerView's BasePickerView: a dialog showing the picker's custom layout.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    protected final Dialog dialog;
    protected final View contentView;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener) {
        dialog = new Dialog(context);
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.setContentView(contentView);
        if (customListener != null) {
            customListener.customLayout(contentView);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
