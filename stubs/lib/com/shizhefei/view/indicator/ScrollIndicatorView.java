/*
 * Stand-in for ViewPagerIndicator's ScrollIndicatorView: a horizontally scrolling row of tab views
 * from the adapter; a tap selects a tab, the selected tab gets the transition listener's selected
 * look, and the scroll bar is drawn under it.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout tabs;
    private final Paint barPaint = new Paint();
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int currentItem = -1;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        adapter.registerObserver(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        rebuild();
    }

    private void rebuild() {
        tabs.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, null, tabs);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, true);
                }
            });
            tabs.addView(tab);
        }
        int selected = currentItem < 0 ? 0 : Math.min(currentItem, count - 1);
        currentItem = -1;
        if (count > 0) {
            select(selected, false);
        }
    }

    private void select(int item, boolean fromUser) {
        if (item < 0 || item >= tabs.getChildCount()) {
            return;
        }
        int previous = currentItem;
        currentItem = item;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == item);
            if (onTransitionListener != null) {
                // The percent is only ever 1 or 0 here; the library also passes in-between values
                // while a page is being dragged.
                onTransitionListener.onTransition(tab, i, i == item ? 1f : 0f);
            }
        }
        View selectedTab = tabs.getChildAt(item);
        smoothScrollTo(Math.max(0, selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2), 0);
        invalidate();
        if (fromUser && onItemSelectedListener != null && previous != item) {
            onItemSelectedListener.onItemSelected(selectedTab, item, previous);
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setCurrentItem(int item) {
        select(item, false);
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.onTransitionListener = listener;
        if (currentItem >= 0) {
            select(currentItem, false);
        }
    }

    @Override
    public OnTransitionListener getOnTransitionListener() {
        return onTransitionListener;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || currentItem < 0 || currentItem >= tabs.getChildCount()) {
            return;
        }
        View tab = tabs.getChildAt(currentItem);
        int width = Math.min(scrollBar.getWidth(tab.getWidth()), tab.getWidth());
        int height = scrollBar.getHeight(getHeight());
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        barPaint.setColor(scrollBar.getColor());
        // The bar is a plain filled rectangle drawn under the selected tab only, whereas the
        // library's bar slides between tabs as the page scrolls.
        canvas.drawRect(left, getHeight() - height, left + width, getHeight(), barPaint);
    }
}
