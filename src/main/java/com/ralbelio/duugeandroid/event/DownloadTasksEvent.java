/*
 * Carries a SparseArray of DownloadItem lists, the same shape
 * Md5Util.TaskManager.getQueues returns: index 0 for finished and index 1 for
 * unfinished items.
 */
package com.ralbelio.duugeandroid.event;

import android.util.SparseArray;

import com.ralbelio.duugeandroid.model.DownloadItem;

import java.util.List;

final public class DownloadTasksEvent {
    private SparseArray<List<DownloadItem>> tasks;

    public final SparseArray<List<DownloadItem>> getTasks() {
        return this.tasks;
    }

    public DownloadTasksEvent(SparseArray<List<DownloadItem>> tasks) {
        this.tasks = tasks;
    }
}
