/*
 * Paged two-column grid of recommended books. onReady starts a refresh load, pull-to-refresh
 * resets paging and reloads, and the load-more callback fetches the next page. Paging state lives
 * in RefreshLayout: loadData resets it on refresh, reads the next page number and the page size of
 * 10 from it, and passes both to getGoodsList. Replies either replace or extend the rows in
 * BookshelfTypeInfoAdapter.
 */
package com.ralbelio.duugeandroid.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.RefreshLayoutTransformer;
import com.ralbelio.duugeandroid.model.GoodsListResp;
import com.ralbelio.duugeandroid.ui.adapter.bookshelf.BookshelfTypeInfoAdapter;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;
import com.ralbelio.duugeandroid.utils.ToastUtil;

import rx.functions.Action1;

public class BookRecommendListActivity extends BaseActivity {

    public static void start(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), BookRecommendListActivity.class));
    }

    @BindView(R.id.act_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.act_list_refresh_container)
    RefreshLayout refreshLayout;

    BookshelfTypeInfoAdapter typeInfoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_refresh;
    }

    @Override
    public void initViews() {
        initRecyclerView();
        initRefreshLayout();
        setTitle("绘本推荐");
    }

    @Override
    public void onReady() {
        super.onReady();
        loadData(true);
    }

    private void initRecyclerView() {
        typeInfoAdapter = new BookshelfTypeInfoAdapter();
        // Two columns per row, with each item taking one span.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(typeInfoAdapter);
    }

    private void initRefreshLayout() {
        // Set before any load because loadData reads it back as the size of every request.
        refreshLayout.setPageSize(10);
        refreshLayout.setChildView(recyclerView);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more passes false, so paging is not reset and results are appended after
                // the rows already shown.
                loadData(false);
            }
        });
    }

    private void loadData(final boolean refresh) {
        // Must run before getNextPageNum below, or a refresh would request whatever page the last
        // load-more left.
        if (refresh) {
            refreshLayout.resetPaging();
        }
        ApiClient.getRxApi().getGoodsList("0", "", refreshLayout.getNextPageNum(), refreshLayout.getPageSize())
                .compose(new RefreshLayoutTransformer(refreshLayout))
                .doOnNext(new Action1<GoodsListResp>() {
                    @Override
                    public void call(GoodsListResp resp) {
                        // Example: with two pages shown, a pull-to-refresh makes isRefreshing
                        // true, so the adapter is emptied and only the fresh page is added; a
                        // load-more leaves both conditions false and its page is appended.
                        if (refreshLayout.isRefreshing() || refresh) {
                            typeInfoAdapter.clear();
                        }
                    }
                }).subscribe(new ApiSubscriber<GoodsListResp>() {
            @Override
            public void onNext(GoodsListResp resp) {
                super.onNext(resp);
                // addAll appends rather than replaces, which is why the clear step above has to
                // run first on a refresh.
                typeInfoAdapter.addAll(resp.getData());
            }

            @Override
            public void logError(Throwable e) {
                super.logError(e);
                // Errors only show a toast; existing rows remain.
                ToastUtil.show("获取书架信息失败");
            }
        });
    }
}
