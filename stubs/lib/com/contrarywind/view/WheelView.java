/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), which Maven Central does
 * not serve: a wheel of choices, here the platform's NumberPicker, that custom picker layouts
 * place.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
