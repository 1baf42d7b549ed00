/*
 * Runs a paged course search for a keyword passed in the fragment arguments and shows the hits in
 * the inherited result list. onParseArguments stores the keyword. Each requestData call then asks
 * the API for one page, sized and numbered by the refresh layout. The page either replaces the
 * adapter's rows or is added after them.
 */
package com.ralbelio.duugeandroid.ui.fragment.course;

import android.os.Bundle;

import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.RefreshLayoutTransformer;
import com.ralbelio.duugeandroid.model.SearchCourseResp;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.trello.rxlifecycle.android.FragmentEvent;

public class CourseKeywordSearchFragment extends CourseSearchListFragment {
    /**
     * Stays empty when no arguments arrive, so the search is then sent with an empty keyword.
     */
    String keyword = "";

    @Override
    public void onParseArguments(Bundle args) {
        super.onParseArguments(args);
        if (args != null) {
            keyword = args.getString("SEARCH_KEYWORD", keyword);
        }
    }

    @Override
    protected void requestData(final boolean refresh) {
        ApiClient.getRxApi()
                .searchCoursesByKeyword(keyword, refreshLayout.getPageSize(), refreshLayout.getNextPageNum())
                .compose(new RefreshLayoutTransformer<SearchCourseResp>(refreshLayout))
                .compose(this.<SearchCourseResp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnNext(new rx.functions.Action1<SearchCourseResp>() {
                    @Override
                    public void call(SearchCourseResp resp) {
                        // Runs before the subscriber sees the page, so a pull to refresh or a
                        // refresh call wipes the old rows and the new page replaces them; any
                        // other load appends.
                        if (refreshLayout.isRefreshing() || refresh)
                            resultAdapter.clear();
                    }
                })
                .subscribe(new ApiSubscriber<SearchCourseResp>() {
                    @Override
                    public void onSuccess(SearchCourseResp resp) {
                        resultAdapter.addAll(resp.getData());
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        ToastUtil.show("获取搜索结果失败");
                    }
                });
    }
}
