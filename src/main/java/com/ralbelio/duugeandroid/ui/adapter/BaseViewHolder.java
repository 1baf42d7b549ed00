/*
 * Base holder that binds its annotated views with ButterKnife in the constructor and listens for
 * its item view being attached or detached. Only onBind(T) must be implemented; the other hooks
 * are empty.
 */
package com.ralbelio.duugeandroid.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnAttachStateChangeListener {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.addOnAttachStateChangeListener(this);
    }


    public abstract void onBind(T data);

    /**
     * BaseAdapter calls this directly after onBind(T), with the same item and the adapter
     * position.
     */
    public void onBind(T data, int position) {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    public void onRecycled() {
    }
}
