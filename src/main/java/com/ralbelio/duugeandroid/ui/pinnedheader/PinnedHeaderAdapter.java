/*
 * RecyclerView adapter base whose pinned-header hooks default to the ordinary create and bind
 * methods, so a pinned header looks like its row unless overridden. Subclasses decide which
 * positions pin.
 */
package com.ralbelio.duugeandroid.ui.pinnedheader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    public void onBindPinnedViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position);
    }

    public abstract boolean isPinnedPosition(int position);
}
