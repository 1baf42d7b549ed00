package com.ralbelio.duugeandroid.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 资源与文件路径：Fresco 用的 res:// URI，相册 URI 转文件路径
 */
public class ResourceUtil {

    /**
     * res://&lt;包名&gt;/&lt;资源 id&gt;
     */
    public static Uri getResourceUri(int resId) {
        return new Uri.Builder()
                .scheme("res")
                .authority(AppContext.getContext().getPackageName())
                .appendPath(String.valueOf(resId))
                .build();
    }

    /**
     * file:// 取路径；content:// 从 MediaStore 的 DATA 列取路径；取不到时返回 null
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A URI with no scheme is treated as a plain path.
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        if ("content".equals(scheme)) {
            // Only the DATA column is requested. A provider that lacks it gives index -1 or no
            // row, and the method then falls through to null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0 && cursor.moveToFirst()) {
                        return cursor.getString(index);
                    }
                } finally {
                    // Runs in finally, so the cursor is also closed after the early return with
                    // the path.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
