/*
 * Sets up Fresco image loading and wraps its load, eviction and bitmap-fetch calls. initFresco
 * must run once after AppContext.setApp and before any other method. It stores decoded images in
 * the pictures directory, the same directory that CacheManager measures and clears, and downloads
 * through the app's caching OkHttp client.
 */
package com.ralbelio.duugeandroid.utils;

import android.net.Uri;

import com.ralbelio.duugeandroid.App;
import com.ralbelio.duugeandroid.http.HttpClientMgr;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.logging.FLog;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader2 {
    public static void initFresco(){
        App app = AppContext.getApp();
        com.facebook.common.logging.FLogDefaultLoggingDelegate.getInstance().setApplicationTag("fresco");
        // Only ASSERT-level Fresco messages are logged, which keeps library logging near silent.
        com.facebook.common.logging.FLogDefaultLoggingDelegate.getInstance().setMinimumLoggingLevel(FLog.ASSERT);
        // The disk cache shrinks from 100 MB to 25 MB, and then to 5 MB, as device storage runs
        // low.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(app)
                .setBaseDirectoryPath(StorageUtil.getPicturesDir())
                .setMaxCacheSize(100L * ByteConstants.MB)
                .setMaxCacheSizeOnLowDiskSpace(25L * ByteConstants.MB)
                .setMaxCacheSizeOnVeryLowDiskSpace(5L * ByteConstants.MB)
                .build();
        Fresco.initialize(
                app,
                com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory.newBuilder(app, HttpClientMgr.getClient(HttpClientMgr.Usage.cache)).setMainDiskCacheConfig(diskCacheConfig).setDownsampleEnabled(true).build()
        );
    }

    /**
     * Passing the old controller lets Fresco reuse it for the new URL. Animated images start
     * playing as soon as they load.
     */
    public static void loadImage(SimpleDraweeView draweeView, String url) {
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setUri(url)
                .setAutoPlayAnimations(true)
                .build());
    }

    public static void evictFromCache(String filePath) {
        // Removes the entries for this URI from Fresco's memory and disk caches, so the next load
        // fetches it again.
        Fresco.getImagePipeline().evictFromCache(Uri.parse(filePath));
    }

    public static void loadBitmap(String filePath, com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber dataSubscriber) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(filePath))
                .setProgressiveRenderingEnabled(false)
                .build();
        // CallerThreadExecutor runs the subscriber on whichever thread finishes the fetch, so it
        // must not touch views directly.
        Fresco.getImagePipeline().fetchDecodedImage(request, AppContext.getContext())
                .subscribe(dataSubscriber, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }
}
