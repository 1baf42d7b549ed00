/*
 * Abstract adapter that turns a list of Type entries into tab title views. The constructor hands
 * its second argument to the superclass and keeps the context and list. getCount() reports the tab
 * count from the list, getItemPosition(Object) always answers -2, and getViewForTab(int, View,
 * ViewGroup) fills one TextView per position with the entry's name. That view's width is then set
 * to the measured text width plus fixed padding.
 */
package com.ralbelio.duugeandroid.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.utils.DeviceUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public abstract class TabTitleAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private Context context;
    protected List<Type> types;
    protected List<Type> data;

    public TabTitleAdapter(Context context, FragmentManager fragmentManager, List<Type> types) {
        super(fragmentManager);
        this.context = context;
        this.types = types;
        this.data = types;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs rather than throwing.
        return types == null ? 0 : types.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView textView;
        // A passed-in view is reused as is; only a missing one is inflated from tab_top.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
        }
        // The cast holds only while the root of tab_top is a TextView; any other root throws
        // ClassCastException.
        textView = (TextView) convertView;
        textView.setText(types.get(position).getName());
        // Runs after setText so the measurement sees the new name, not text left over from a
        // reused view.
        textView.setWidth(measureTextWidth(textView));
        return convertView;
    }

    /**
     * Returns 0 for a null view; otherwise the pixel extent of the text drawn with the view's own
     * Paint, plus 25dp of padding.
     */
    private int measureTextWidth(TextView textView) {
        int width = 0;
        if (textView != null) {
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            Paint textPaint = textView.getPaint();

            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // Example: bounds left 2 and width 80, on a screen where 25dp is 50px, gives 2 + 80 +
            // 50 = 132 pixels.
            width = bounds.left + bounds.width() + (int) DeviceUtil.dpToPx(25.0F);
        }
        return width;
    }
}
