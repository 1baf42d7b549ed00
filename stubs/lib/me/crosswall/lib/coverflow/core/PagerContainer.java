/*
 * Stand-in for Android-Coverflow's PagerContainer (com.github.crosswall:Android-Coverflow), which
 * Maven Central does not serve: a frame that holds a ViewPager whose neighbouring pages show at its
 * sides.
 */
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout {
    private final ViewPager pager;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        pager = new ViewPager(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        int side = (int) (40 * context.getResources().getDisplayMetrics().density);
        params.leftMargin = side;
        params.rightMargin = side;
        addView(pager, params);
    }

    public ViewPager getViewPager() {
        return pager;
    }
}
