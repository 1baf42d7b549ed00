/*
 * Stand-in for Android-Coverflow's CoverFlow: gives a ViewPager the cover-flow look, the page in
 * front at full size and its neighbours scaled down by the given share, with the given margin.
 */
package me.crosswall.lib.coverflow;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverFlow {
    private CoverFlow() {
    }

    public static class Builder {
        private ViewPager pager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager pager) {
            this.pager = pager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            pager.setPageMargin((int) (pagerMargin + spaceSize));
            pager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float distance = Math.min(1f, Math.abs(position));
                    float size = 1f - scale * distance;
                    page.setScaleX(size);
                    page.setScaleY(size);
                }
            });
            return new CoverFlow();
        }
    }
}
