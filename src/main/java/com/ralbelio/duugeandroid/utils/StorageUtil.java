/*
 * Resolves app storage directories on external storage and creates them on first use. Each typed
 * getter prefers the system directory for its type and otherwise falls back to a same-named folder
 * under the external files root.
 */
package com.ralbelio.duugeandroid.utils;

import android.os.Environment;

import java.io.File;

public class StorageUtil {
    private static File getOrCreateDir(String dirName) {
        // Ensures the name joins as a child path. Example: "Pictures" becomes "/Pictures".
        dirName = dirName.startsWith("/") ? dirName : '/' + dirName;
        File file = new File(AppContext.getApp().getExternalFilesDir(""), dirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getPicturesDir(){
        File file = AppContext.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return null == file ? getOrCreateDir(Environment.DIRECTORY_PICTURES) : file;
    }

    public static File getPodcastsDir(){
        File file = AppContext.getApp().getExternalFilesDir(Environment.DIRECTORY_PODCASTS);
        return null == file ? getOrCreateDir(Environment.DIRECTORY_PODCASTS) : file;
    }

    public static File getDownloadsDir(){
        File file = AppContext.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return null == file ? getOrCreateDir(Environment.DIRECTORY_DOWNLOADS) : file;
    }

    public static File getExternalCacheDir() {
        return AppContext.getApp().getExternalCacheDir();
    }

    /**
     * Get the directory used for Http Cache.
     * @return Cache directory
     */
    public static File getHttpCacheDir() {
        // Created on demand under the external cache directory. The result of mkdirs is not
        // checked, so callers get the File even when creation fails.
        File httpCacheDir = new File(getExternalCacheDir(), "/HttpCache");
        if (!httpCacheDir.exists()) {
            httpCacheDir.mkdirs();
        }
        return httpCacheDir;
    }

    /**
     * Get the directory of system camera directory
     * @return External camera directory
     */
    public static File getCameraDir(){
        // Points at the shared DCIM/Camera folder and, unlike the other getters, never creates it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }
}
