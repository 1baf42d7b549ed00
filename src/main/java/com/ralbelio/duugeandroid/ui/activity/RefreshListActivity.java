/*
 * A base for screens that show a paged list: a RecyclerView inside a RefreshLayout with
 * pull-to-refresh and load-more. initViews finds both views, lets the subclass set up its adapter,
 * wires the listeners and starts the first load as a refresh. Both listeners go through loadData,
 * which resets paging before a refresh and then leaves the real work to onLoadData.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ResourceIds;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;

import java.util.HashMap;

public abstract class RefreshListActivity extends BaseActivity {
    protected RecyclerView recyclerView;
    protected RefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_refresh;
    }

    @Override
    public void initViews() {
        this.recyclerView = (RecyclerView) this.findCachedView(ResourceIds.Id.act_list_recycler_view);
        this.refreshLayout = (RefreshLayout) this.findCachedView(ResourceIds.Id.act_list_refresh_container);
        this.initAdapter();
        this.setupRefreshLayout();
        this.loadData(true);
    }

    protected abstract void onLoadData(boolean refresh);

    protected final void loadData(boolean refresh) {
        // A refresh resets the pager first; a load-more call (false) keeps the current paging
        // state so the next page follows on.
        if (refresh) {
            this.refreshLayout.resetPaging();
        }

        this.onLoadData(refresh);
    }

    protected abstract void initAdapter();

    protected final void setupRefreshLayout() {
        // The page size is fixed at 10 items per load.
        this.refreshLayout.setPageSize(10);
        this.refreshLayout.setChildView(this.recyclerView);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                RefreshListActivity.this.loadData(true);
            }
        });
        this.refreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public final void onLoad() {
                RefreshListActivity.this.loadData(false);
            }
        });
    }

    /**
     * Maps view ids to found views. A null lookup result is stored too, but because get then
     * returns null, that id is searched again on every call.
     */
    private HashMap viewCache;

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // 存在有缓存的话直接获得
        View cacheRet = (View) this.viewCache.get(viewId);
        if (cacheRet == null) {
            // 缓存中没有
            View ret = this.findViewById(viewId);
            this.viewCache.put(viewId, ret);
            return ret;
        } else {
            // 有缓存
            return cacheRet;
        }
    }
}
