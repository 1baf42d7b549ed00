/*
 * True only when external storage reports MEDIA_MOUNTED, that is, mounted with read and write
 * access.
 */
package com.ralbelio.duugeandroid.voice;

import android.os.Environment;

/**
 * 录音前检查外部存储是否可用
 */
public class SdCardChecker {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
