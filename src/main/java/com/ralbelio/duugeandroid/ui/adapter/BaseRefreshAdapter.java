/*
 * Lets a list adapter pass the load status to the RefreshFooterAdapter that wraps it.
 * setLoadStatus does nothing until that wrapper's constructor calls setFooterAdapter.
 */
package com.ralbelio.duugeandroid.ui.adapter;

public abstract class BaseRefreshAdapter <VH extends BaseViewHolder<DATA>, DATA> extends BaseAdapter<VH, DATA> {

    public RefreshFooterAdapter refreshFooterAdapter;

    public void setFooterAdapter(RefreshFooterAdapter footerAdapter) {
        this.refreshFooterAdapter = footerAdapter;
    }

    public void setLoadStatus(int status){
        if (refreshFooterAdapter != null) {
            refreshFooterAdapter.setLoadStatus(status);
        }
    }
}
