/*
 * Measures and deletes the app's downloads, picture cache and HTTP cache directories with RxJava.
 * The file-system work runs on the I/O scheduler, and results are delivered to callbacks on the
 * Android main thread. Both operations start from the same directory list, and missing or null
 * directories are filtered out first.
 */
package com.ralbelio.duugeandroid.utils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CacheManager {
    private Subscription subscription;

    public void calculateCache(final SizeCallback callback) {
        // Each existing directory is sized separately. The subscriber adds up the sizes and
        // reports the total in megabytes once every directory is done.
        subscription = Observable.from(getCacheDirs())
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        return null != file && file.exists();
                    }
                })
                .map(new Func1<File, Long>() {
                    @Override
                    public Long call(File dir) {
                        return computeSize(dir);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    // Each computation adds up its own sizes: the tab asks again each time it shows.
                    private long sum;

                    @Override
                    public void onCompleted() {
                        if (null != callback) {
                            // A failure in the stream reaches the empty onError instead, so this
                            // result is only delivered after a complete pass.
                            float cacheSize = bytesToMb(sum);
                            callback.onResult(cacheSize);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Long size) {
                        sum = sum + size;
                    }
                });
    }

    /**
     * callback must be non-null, because it is called without a check. Each directory is emptied
     * and then removed itself, and success is reported only after all of them are processed.
     */
    public void clearCache(final ClearCallback callback) {
        Observable.from(getCacheDirs())
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        return null != file && file.exists();
                    }
                })
                .doOnNext(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        deleteRecursive(file);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError();
                    }

                    @Override
                    public void onNext(File file) {

                    }
                });
    }

    /**
     * Each getter may create its directory as a side effect, so the list is fully populated even
     * on first use.
     */
    private List<File> getCacheDirs() {
        List<File> fileList = new ArrayList<>(16);
        fileList.add(StorageUtil.getDownloadsDir());
        fileList.add(StorageUtil.getPicturesDir());
        fileList.add(StorageUtil.getHttpCacheDir());
        return fileList;
    }

    /**
     * Children are removed first because File.delete fails on a non-empty directory. If listFiles
     * returns null, deleting the directory is still attempted.
     */
    private void deleteRecursive(File dir) {
        if (null == dir) {
            return;
        }
        if (dir.isFile()) {
            dir.delete();
        } else {
            File[] files = dir.listFiles();
            if (null != files) {
                for (File file : files) {
                    deleteRecursive(file);
                }
            }
            dir.delete();
        }
    }

    /**
     * Adds up file lengths depth-first. Directory entries contribute only through their contents.
     */
    private long computeSize(File file) {
        long size = 0L;
        if (null == file || !file.exists()) {
            return size;
        }
        if (file.isFile()) {
            size += file.length();
        } else {
            File[] files = file.listFiles();
            if (null != files) {
                for (File f : files) {
                    size += computeSize(f);
                }
            }
        }
        return size;
    }

    private float bytesToMb(long totalSize) {
        // Example: 3,000,000 bytes / 1,048,576 = 2.861..., which rounds half-up to 2.86.
        double sizeMb = totalSize / (1024.0 * 1024.0);
        return new BigDecimal(sizeMb).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public interface SizeCallback {
        void onResult(float cacheSize);
    }

    public interface ClearCallback {
        void onSuccess();
        void onError();
    }
}
