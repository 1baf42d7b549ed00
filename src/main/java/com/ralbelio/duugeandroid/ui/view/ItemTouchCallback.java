package com.ralbelio.duugeandroid.ui.view;

import android.support.v7.widget.RecyclerView;

public interface ItemTouchCallback {
    void onItemMove(RecyclerView.ViewHolder start, RecyclerView.ViewHolder end);

    void onItemDismiss(RecyclerView.ViewHolder dismiss);
}
