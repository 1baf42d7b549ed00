package com.ralbelio.duugeandroid.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

public abstract class BaseListFragment extends LazyLoadFragment {

    @BindView
    protected RecyclerView recyclerView;

}
