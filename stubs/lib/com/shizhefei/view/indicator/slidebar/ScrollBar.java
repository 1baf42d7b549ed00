/*
 * Stand-in for ViewPagerIndicator's ScrollBar: the mark drawn under (or over) the selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

public interface ScrollBar {
    int getColor();

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    Gravity getGravity();

    enum Gravity {
        TOP, TOP_FLOAT, BOTTOM, BOTTOM_FLOAT, CENTENT, CENTENT_BACKGROUND
    }
}
