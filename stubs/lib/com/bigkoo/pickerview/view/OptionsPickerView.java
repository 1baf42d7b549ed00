/*
 * Stand-in for Android-PickerView's OptionsPickerView: one wheel (options1) of the given items;
 * returnData hands the chosen index to the listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker options1;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        Resources res = context.getResources();
        options1 = contentView.findViewById(res.getIdentifier("options1", "id", context.getPackageName()));
        for (String other : new String[]{"options2", "options3"}) {
            View wheel = contentView.findViewById(res.getIdentifier(other, "id", context.getPackageName()));
            if (wheel != null) {
                wheel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The library's OptionsPickerView also takes second and third lists for linked wheels; this
     * stub has only this one-list form and hides any options2 and options3 wheels.
     */
    public void setPicker(List<T> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        options1.setDisplayedValues(null);
        options1.setMinValue(0);
        options1.setMaxValue(texts.length - 1);
        options1.setDisplayedValues(texts);
        options1.setValue(0);
    }

    public void returnData() {
        listener.onOptionsSelect(options1.getValue(), 0, 0, contentView);
    }
}
