/*
 * Abstract lazily loaded fragment base that gives subclasses a RecyclerView bound from the
 * frag_list_recycler_view id.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

public abstract class BaseListFragment extends LazyLoadFragment {

    @BindView(com.ralbelio.duugeandroid.R.id.frag_list_recycler_view)
    protected RecyclerView recyclerView;

}
