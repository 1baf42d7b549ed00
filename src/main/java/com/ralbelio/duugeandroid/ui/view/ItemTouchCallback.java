/*
 * Receives row drag moves and swipe dismissals, which SwipeDeleteCallback forwards from
 * ItemTouchHelper.
 */
package com.ralbelio.duugeandroid.ui.view;

import android.support.v7.widget.RecyclerView;

public interface ItemTouchCallback {
    void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder viewHolder);
}
