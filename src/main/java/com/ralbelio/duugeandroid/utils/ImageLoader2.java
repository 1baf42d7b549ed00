package com.ralbelio.duugeandroid.utils;

import android.net.Uri;

import com.ralbelio.duugeandroid.App;
import com.ralbelio.duugeandroid.http.HttpClientMgr;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader2 {
    public static void initFresco(){
        App app = AppContext.getApp();
        com.facebook.common.c.b.a().a("fresco");
        com.facebook.common.c.b.a().a(7);
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(app)
                .setBaseDirectoryPath(StorageUtil.getPicturesDir())
                .a(100L * ByteConstants.MB)
                .b(25L * ByteConstants.MB)
                .c(5L * ByteConstants.MB)
                .build();
        Fresco.initialize(
                app,
                com.facebook.imagepipeline.a.a.a.a(app, HttpClientMgr.getClient(HttpClientMgr.Usage.cache)).a(diskCacheConfig).a(true).a()
        );
    }

    public static void loadImage(SimpleDraweeView draweeView, String url) {
        draweeView.setController(Fresco.a()
                .setOldController(draweeView.getController())
                .setUri(url)
                .a(true)
                .i());
    }

    public static void prefetchImage(String filePath) {
        Fresco.c().c(Uri.parse(filePath));
    }

    public static void prefetchImage(String filePath, com.facebook.imagepipeline.e.b dataSubscriber) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(filePath))
                .a(false)
                .o();
        Fresco.c().a(request, AppContext.getContext())
                .subscribe(dataSubscriber, com.facebook.common.b.a.a());
    }
}
