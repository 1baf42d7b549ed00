package com.ralbelio.duugeandroid.utils;

import android.app.Activity;
import android.widget.EditText;

/**
 * 显示软键盘，交给 KeyboardUtils
 */
public class KeyboardUtil {

    public static void showSoftInput(Activity activity, EditText editText) {
        KeyboardUtils.showKeyboard(activity, editText);
    }
}
