/*
 * Shared base for the shop search lists: it creates one ShopSearchResultAdapter and attaches it
 * with a vertical linear layout, and subclasses supply requestData to fill it.
 */
package com.ralbelio.duugeandroid.ui.fragment.shop;

import android.support.v7.widget.LinearLayoutManager;

import com.ralbelio.duugeandroid.ui.adapter.shop.ShopSearchResultAdapter;
import com.ralbelio.duugeandroid.ui.fragment.BaseRefreshListFragment;

public abstract class ShopSearchListFragment extends BaseRefreshListFragment {

    protected ShopSearchResultAdapter adapter;

    @Override
    protected void initAdapter() {
        adapter = new ShopSearchResultAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
