/*
 * Stand-in for the banner library's image loader contract (com.youth.banner:banner), which Maven
 * Central does not serve: the app makes each page's view and loads an image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
