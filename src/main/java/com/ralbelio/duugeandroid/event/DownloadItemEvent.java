/*
 * Message object holding one DownloadItem, fixed at construction and read through getItem.
 */
package com.ralbelio.duugeandroid.event;

import com.ralbelio.duugeandroid.model.DownloadItem;

final public class DownloadItemEvent {
    private DownloadItem item;

    public final DownloadItem getItem() {
        return this.item;
    }

    public DownloadItemEvent(DownloadItem item) {
        this.item = item;
    }
}
