/*
 * Stand-in for ViewPagerIndicator's ScrollBar: the mark drawn under the selected tab (the app asks
 * for BOTTOM_FLOAT only, the one gravity kept).
 */
package com.shizhefei.view.indicator.slidebar;

public interface ScrollBar {
    int getColor();

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    enum Gravity {
        BOTTOM_FLOAT
    }
}
