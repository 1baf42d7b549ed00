/*
 * Holds two separate helpers: md5 turns a string into a lowercase hex MD5 digest, and
 * TaskManager tracks course downloads. TaskManager attaches a listener to each item's task
 * and stores a started download's display name and URL under its file name. It later rebuilds the
 * download list by scanning the download directory, keeping only files that have both stored
 * values. cancel removes those values along with the file, keeping the two in step.
 */
package com.ralbelio.duugeandroid.download;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.ralbelio.duugeandroid.model.DownloadItem;
import com.ralbelio.duugeandroid.utils.AppContext;
import com.ralbelio.duugeandroid.utils.PreferenceUtils;
import com.ralbelio.duugeandroid.utils.StorageUtil;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.SpeedCalculator;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Md5Util {
    public static String md5(String string) {
        byte[] hash;
        try {
            // Hashes the UTF-8 bytes. Both checked exceptions are rethrown unchecked, so callers
            // never handle them.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads one-digit bytes, so the result is always 32 hex characters for the 16-byte
            // digest. For example, byte 0x0A masks to 10, which is below 16, so "0" then "a" gives
            // "0a"; byte -1 masks to 255 and gives "ff".
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    public static class TaskManager {
        /**
         * 开启下载
         */
        public static void start(final DownloadItem item, final Callback listener) {
            // Returns without any callback when the URL is null or empty, so the listener never
            // hears about such an item.
            if (TextUtils.isEmpty(item.getUrl()))
                return;

            // Each call creates its own anonymous listener. Its totalSize field links the callback
            // that learns the length to the progress callback that reports it.
            item.getTask().enqueue(new com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed() {
                private long totalSize;
                private String totalSizeText;

                @Override
                public void taskStart(com.liulishuo.okdownload.DownloadTask task) {
                    // The name and URL are saved only here, keyed by file name, which is what
                    // getQueues needs to list the file again.
                    saveItemName(item.getFileName(), item.getDownloadName());
                    saveItemUrl(item.getFileName(), item.getUrl());
                    listener.onStart(item);
                }

                @Override
                public void progressBlock(com.liulishuo.okdownload.DownloadTask task, int blockIndex, long contentLength, SpeedCalculator info) {

                }

                @Override
                public void progress(com.liulishuo.okdownload.DownloadTask task, long offset, SpeedCalculator info) {
                    // Reports totalSize as captured by the callback below. If progress arrives
                    // before that callback has run, the item shows a total of 0.
                    item.setCurSize(offset);
                    item.setTotalSize(totalSize);
                    item.setCurSpeed(info.speed());
                    listener.onProgress(item);
                }

                @Override
                public void infoReady(com.liulishuo.okdownload.DownloadTask task, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info, boolean fromBreakpoint, com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                    // Stores the size taken from info for later progress updates.
                    totalSize = info.getTotalLength();
                    totalSizeText = Util.humanReadableBytes(totalSize, true);
                }

                @Override
                public void taskEnd(com.liulishuo.okdownload.DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator info) {
                    String snapshot = cause.toString() + " " + info.averageSpeed();
                    task.setTag(null);
                    listener.onEnd(item, cause);
                }

                @Override
                public void blockEnd(com.liulishuo.okdownload.DownloadTask task, int blockIndex, com.liulishuo.okdownload.core.breakpoint.BlockInfo info, SpeedCalculator cache) {

                }

                @Override
                public void connectStart(com.liulishuo.okdownload.DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

                }

                @Override
                public void connectEnd(com.liulishuo.okdownload.DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
                }
            });
        }

        public static SparseArray<List<DownloadItem>> getQueues() {
            // Index 0 collects finished downloads and index 1 unfinished ones. Both lists exist
            // even when the directory is missing or empty.
            SparseArray<List<DownloadItem>> array = new SparseArray<>();
            List<DownloadItem> downloadLoadedItems = new ArrayList<>();
            List<DownloadItem> downloadingItems = new ArrayList<>();
            array.put(0, downloadLoadedItems);
            array.put(1, downloadingItems);
            String downloadDir = getDownloadDir();
            File mediaFile = new File(downloadDir);

            if (mediaFile.exists() && mediaFile.isDirectory()) {
                File[] files = mediaFile.listFiles();
                for (File file : files) {
                    String fileName = file.getName();
                    String downloadName = getItemName(fileName);
                    String url = getItemUrl(fileName);
                    // Files lacking either a stored name or a stored URL are skipped, so other
                    // files in the folder never appear in the lists.
                    if (!TextUtils.isEmpty(downloadName)&&!TextUtils.isEmpty(url)) {
                        DownloadItem item = new DownloadItem(url, downloadDir, fileName, downloadName);
                        com.liulishuo.okdownload.DownloadTask task = item.getTask();
                        StatusUtil.Status status = StatusUtil.getStatus(task);
                        // For a finished file, the size on disk serves as both the current and the
                        // total size.
                        if (status == StatusUtil.Status.COMPLETED) {
                            // 下载完成
                            item.setCompleted(true);
                            item.setCurSize(file.length());
                            item.setTotalSize(file.length());
                            downloadLoadedItems.add(item);
                        } else {
                            // 未下载完成
                            com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info = StatusUtil.getCurrentInfo(task);
                            // Unfinished files for which StatusUtil.getCurrentInfo gives no info are
                            // left out of both lists.
                            if (info != null) {
                                item.setCurSize(info.getTotalOffset());
                                item.setTotalSize(info.getTotalLength());
                                downloadingItems.add(item);
                            }
                        }
                        Log.d("downloadRRR", String.format("%s \n%s \n%s:\n%s,%s/%s", item.getDownloadName(), item.getUrl(), item.getFileName(), item.getCurSpeed(), item.getCurSize(), item.getTotalSize()));
                    }

                }
            }
            return array;
        }

        /**
         * 是否正在下载
         */
        public static boolean isDownloading(DownloadItem item) {
            StatusUtil.Status status = StatusUtil.getStatus(item.getTask());
            // Only PENDING and RUNNING count. Any other status, including COMPLETED, returns
            // false.
            return status == StatusUtil.Status.PENDING || status == StatusUtil.Status.RUNNING;
        }

        public static String getDownloadDir() {
            return StorageUtil.getDownloadsDir().getPath();
        }

        public static void cancel(DownloadItem item) {
            // The stored name and URL are cleared before the file, so the item drops out of later
            // scans even if the file delete fails.
            item.getTask().cancel();
            removeItemName(item.getFileName());
            removeItemUrl(item.getFileName());
            File file = new File(item.getDir(), item.getFileName());
            if (file.exists()) {
                file.delete();
            }
        }

        /**
         * Every caller in this class passes a file name as the parameter called md5.
         */
        private static String getItemName(String md5) {
            return PreferenceUtils.get(AppContext.getApp(), "course_item_name_info", md5, "");
        }

        private static void saveItemName(String md5, String value) {
            PreferenceUtils.put(AppContext.getApp(), "course_item_name_info", new Object[]{md5, value});
        }

        private static void removeItemName(String md5) {
            PreferenceUtils.remove(AppContext.getApp(), "course_item_name_info", md5);
        }
        private static String getItemUrl(String md5) {
            return PreferenceUtils.get(AppContext.getApp(), "course_item_url_info", md5, "");
        }

        private static void saveItemUrl(String md5, String value) {
            PreferenceUtils.put(AppContext.getApp(), "course_item_url_info", new Object[]{md5, value});
        }

        private static void removeItemUrl(String md5) {
            PreferenceUtils.remove(AppContext.getApp(), "course_item_url_info", md5);
        }

        public interface Callback {
            void onProgress(DownloadItem item);

            void onEnd(DownloadItem item, EndCause cause);

            void onStart(DownloadItem item);
        }
    }
}
