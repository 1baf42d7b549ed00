/*
 * Abstract list fragment that pairs a RecyclerView with a RefreshLayout for pull-to-refresh and
 * load-more paging. initViews builds the adapter first and then wires the layout. The refresh
 * gesture, the load-more trigger and the first lazy load all go through fetchData. fetchData
 * resets paging only for refreshes and then hands off to the subclass's requestData.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;

public abstract class BaseRefreshListFragment extends LazyLoadFragment {
    @BindView(R.id.frag_list_recycler_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.frag_list_refresh_container)
    protected RefreshLayout refreshLayout;

    /**
     * 初始化刷新布局
     */
    protected void initRefreshLayout() {
        // Each page holds 10 items, and the layout keeps the paging state that resetPaging
        // rewinds.
        refreshLayout.setPageSize(10);
        refreshLayout.setChildView(recyclerView);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData(true);
            }
        });

        refreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                fetchData(false);
            }
        });
    }

    /**
     * 初始化列表 Adapter
     */
    protected abstract void initAdapter();

    /**
     * @param isRefresh 是否是刷新操作，当为 false 时，当前为加载更多操作
     */
    protected abstract void requestData(boolean isRefresh);

    /**
     * A refresh (true) rewinds paging before requesting. A load-more (false) leaves the layout's
     * paging as it is.
     */
    protected void fetchData(boolean isRefresh) {
        if (isRefresh) {
            // 首先恢复页码为启始值
            refreshLayout.resetPaging();
        }
        requestData(isRefresh);
    }

    @Override
    protected void onLazyLoad() {
        fetchData(true);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The adapter is set up before any refresh or load listener is attached to the layout.
        initAdapter();
        initRefreshLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_list_refresh;
    }

}
