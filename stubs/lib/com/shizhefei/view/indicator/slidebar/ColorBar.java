/*
 * Stand-in for ViewPagerIndicator's ColorBar: a bar of one colour, of a given height and (when set)
 * width.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar implements ScrollBar {
    private final int color;
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    /** The bar is always drawn at the bottom, the one gravity the app asks for. */
    public void setGravity(Gravity gravity) {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height > 0 ? height : tabHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        return width > 0 ? width : tabWidth;
    }
}
