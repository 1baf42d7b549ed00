/*
 * Stand-in for the banner library's click listener: reports the position of the tapped image.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
