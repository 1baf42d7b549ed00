/*
 * Message object holding one DownloadItem, set only in the constructor and read back through
 * getItem.
 */
package com.ralbelio.duugeandroid.event;

import com.ralbelio.duugeandroid.model.DownloadItem;

final public class CancelTaskEvent {
    private DownloadItem item;

    public CancelTaskEvent(DownloadItem item) {
        this.item = item;
    }

    public final DownloadItem getItem() {
        return this.item;
    }
}
