/*
 * Loads paged shop search results for a keyword taken from the fragment arguments and feeds them
 * into the inherited list adapter. Each response clears the list first when it belongs to a
 * refresh and is otherwise appended.
 */
package com.ralbelio.duugeandroid.ui.fragment.shop;

import android.os.Bundle;

import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.RefreshLayoutTransformer;
import com.ralbelio.duugeandroid.model.SearchResp;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.trello.rxlifecycle.android.FragmentEvent;

public class KeywordSearchFragment extends ShopSearchListFragment {

    /**
     * Starts empty, so a null bundle or a missing key leaves an empty keyword rather than null.
     */
    String keyword = "";
    @Override
    public void onParseArguments(Bundle arg) {
        super.onParseArguments(arg);
        if (arg != null) {
            // Passing the current value as the default keeps the empty string when the key is
            // absent.
            keyword = arg.getString("SEARCH_KEYWORD", keyword);
        }
    }

    @Override
    protected void requestData(final boolean refresh) {
        ApiClient.getRxApi()
                .search(keyword, refreshLayout.getPageSize(), refreshLayout.getNextPageNum())
                .compose(new RefreshLayoutTransformer(refreshLayout))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnNext(new rx.functions.Action1<SearchResp>() {
                    @Override
                    public void call(SearchResp resp) {
                        // This runs in doOnNext, before the subscriber's onNext appends, so a
                        // refresh replaces the rows with the new page while a load-more appends.
                        // Checking isRefreshing as well clears on a pull-to-refresh even when
                        // refresh is false.
                        if (refreshLayout.isRefreshing() || refresh) {
                            adapter.clear();
                        }
                    }
                })
        .subscribe(new ApiSubscriber<SearchResp>() {
            @Override
            public void onNext(SearchResp resp) {
                adapter.addAll(resp.getData());
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // Shown after the base failure handling has run.
                ToastUtil.show("获取搜索结果失败");
            }
        });
    }

}
