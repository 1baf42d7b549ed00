/*
 * Stand-in for Android-PickerView's TimePickerView: wheels for year, month, day, hour, minute and
 * second (those the type shows), starting at now; returnData hands the chosen date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[IDS.length];

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          boolean[] type, String[] labels) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // The year wheel spans ten years either side of now, where the library defaults to 1900
        // through 2100, and the day wheel always offers 1 to 31 whatever the month.
        int[][] ranges = {{year - 10, year + 10}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < IDS.length; i++) {
            wheels[i] = contentView.findViewById(context.getResources().getIdentifier(IDS[i], "id", context.getPackageName()));
            if (wheels[i] == null) {
                continue;
            }
            String[] texts = new String[ranges[i][1] - ranges[i][0] + 1];
            for (int v = 0; v < texts.length; v++) {
                texts[v] = (ranges[i][0] + v) + labels[i];
            }
            wheels[i].setMinValue(ranges[i][0]);
            wheels[i].setMaxValue(ranges[i][1]);
            wheels[i].setDisplayedValues(texts);
            wheels[i].setValue(now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
    }

    public void returnData() {
        Calendar date = Calendar.getInstance();
        date.clear();
        for (int i = 0; i < IDS.length; i++) {
            if (wheels[i] != null && wheels[i].getVisibility() == View.VISIBLE) {
                int value = wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
                // Since the day wheel offers days a month lacks, a day past the month's end is
                // clamped here: April 31 comes back as April 30.
                date.set(FIELDS[i], FIELDS[i] == Calendar.DAY_OF_MONTH ? Math.min(value, date.getActualMaximum(FIELDS[i])) : value);
            }
        }
        listener.onTimeSelect(date.getTime(), contentView);
    }
}
