/*
 * Describes one file download. The URL, target directory and file name feed an okdownload
 * DownloadTask that is built in the constructor. The state, size, speed and completed fields are
 * plain mutable values for progress to be written into and read back. The three-argument
 * constructor derives the file name from downloadName through Md5Util, then delegates to the
 * four-argument constructor, which is the only place the task is created. Equality rests on url,
 * downloadName and fileName.
 */
package com.ralbelio.duugeandroid.model;

import com.ralbelio.duugeandroid.download.Md5Util;
import com.liulishuo.okdownload.DownloadTask;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadItem extends BaseModel {
    /**
     * Built once from url, dir and fileName. setUrl, setDir and setFileName change those fields
     * but leave this task as it was built.
     */
    private DownloadTask task;

    public final DownloadTask getTask() {
        return this.task;
    }

    public final void setTask(DownloadTask task) {
        this.task = task;
    }

    private String state;

    public final String getState() {
        return this.state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    /**
     * Both sizes start at 0 and change only through their setters; nothing in this class relates
     * one to the other.
     */
    private long totalSize;

    private long curSize;

    private String curSpeed;

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final long getCurSize() {
        return this.curSize;
    }

    public final void setCurSize(long curSize) {
        this.curSize = curSize;
    }

    public final String getCurSpeed() {
        return this.curSpeed;
    }

    public final void setCurSpeed(String curSpeed) {
        this.curSpeed = curSpeed;
    }

    private boolean completed;

    public final boolean getCompleted() {
        return this.completed;
    }

    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }

    private String url;
    private String dir;
    private String fileName;

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getDir() {
        return this.dir;
    }

    public final void setDir(String dir) {
        this.dir = dir;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private String downloadName;

    public final String getDownloadName() {
        return this.downloadName;
    }

    public final void setDownloadName(String downloadName) {
        this.downloadName = downloadName;
    }

    // The file name on disk is the md5 of the download name
    public DownloadItem(String url, String dir, String downloadName) {
        this(url, dir, Md5Util.md5(downloadName), downloadName);
    }

    // Each bit set in mask replaces the matching argument with its default value
    public DownloadItem(String url, String dir, String fileName, String downloadName, int mask,
                        DefaultConstructorMarker marker) {
        // Only bit 8, the fourth parameter, is tested, so url, dir and fileName always pass
        // through unchanged. For example, mask 8 with a null downloadName yields an empty
        // downloadName.
        this(url, dir, fileName, (mask & 8) != 0 ? "" : downloadName);
    }

    public DownloadItem(String url, String dir, String fileName,
                        String downloadName) {
        super();
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
        this.downloadName = downloadName;
        // Must follow the three field assignments because the builder reads those fields. Progress
        // callbacks come at most every 30 ms, and setPassIfAlreadyCompleted(true) lets the task
        // finish without downloading again when the file is already complete.
        this.task = new DownloadTask.Builder(this.url, this.dir, this.fileName).setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(true).build();
        this.state = "";
        this.curSpeed = "";
    }

    @Override
    public boolean equals(Object o) {
        // Null-safe comparison of url, downloadName and fileName only. dir, the task and the
        // progress fields are ignored, so two items that differ only in dir are equal.
        return o instanceof DownloadItem && (this == o || Intrinsics.areEqual(this.url, ((DownloadItem) o).url) && Intrinsics.areEqual(this.downloadName, ((DownloadItem) o).downloadName) && Intrinsics.areEqual(this.fileName, ((DownloadItem) o).fileName));
    }
}
