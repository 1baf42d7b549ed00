/*
 * Static helpers that turn images and files into bytes, bitmaps or text, with no shared state.
 * They compress a bitmap to PNG, draw a QR code into a bitmap with ZXing, and read a whole file
 * into Base64. They also fetch and decode an image through Fresco's pipeline inside an rx
 * Observable. That Observable does its work only when subscribed, and it blocks the subscribing
 * thread until the pipeline finishes.
 */
package com.ralbelio.duugeandroid.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 图片与文件工具：分享缩略图、二维码、Base64 上传
 */
public class FileUtil {

    /**
     * 位图压成 PNG 字节；recycle 为 true 时压完回收位图
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            // Recycling waits until compress has returned, because the pixels are read up to that
            // point.
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * 生成 width×height 的黑白二维码；内容无法编码时返回 null
     */
    public static Bitmap createQrBitmap(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII content, such as Chinese text, be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // BitMatrix.get takes the column first. Example: with width 200, pixel (5, 2) goes
                // to index 2*200+5 = 405.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 通过图片管线（http、res://、file://）解码出位图的一份拷贝，订阅者可以自行回收
     */
    public static Observable<Bitmap> loadBitmap(final String uri) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                DataSource<CloseableReference<CloseableImage>> source =
                        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), null);
                CloseableReference<CloseableImage> ref = null;
                try {
                    try {
                        // Blocks until the data source finishes. Exceptions are rethrown
                        // unchanged, and other throwables are wrapped in IOException, so call()
                        // only has to declare Exception.
                        ref = DataSources.waitForFinalResult(source);
                    } catch (Exception e) {
                        throw e;
                    } catch (Throwable t) {
                        throw new IOException(t);
                    }
                    // A failed fetch, or a decoded image that is not a CloseableBitmap, ends in an
                    // IOException.
                    if (ref == null || !(ref.get() instanceof CloseableBitmap)) {
                        throw new IOException("no bitmap for " + uri);
                    }
                    Bitmap bitmap = ((CloseableBitmap) ref.get()).getUnderlyingBitmap();
                    // The copy stays valid after the finally block closes the reference and the
                    // pipeline's bitmap is released.
                    return bitmap.copy(Bitmap.Config.ARGB_8888, false);
                } finally {
                    // Runs on success and on failure, closing the image reference and then the
                    // data source.
                    CloseableReference.closeSafely(ref);
                    source.close();
                }
            }
        });
    }

    /**
     * 文件内容的 Base64（无换行）；读取失败时返回 ""
     */
    public static String encodeToBase64(String path) {
        File file = new File(path);
        // The buffer is sized from the file length. A missing file has length 0, opening it
        // throws, and the method returns "".
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // If the file shrank after its length was read, reading stops early and the unread
                // tail stays zero bytes.
                if (n < 0) break;
                read += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
