/*
 * Stand-in for Android-Coverflow's PageItemClickListener: reports the tapped page.
 */
package me.crosswall.lib.coverflow.core;

import android.view.View;

public interface PageItemClickListener {
    void onItemClick(View view, int position);
}
