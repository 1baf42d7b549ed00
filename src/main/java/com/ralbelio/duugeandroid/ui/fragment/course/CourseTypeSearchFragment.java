/*
 * Lists the courses matching a three-level type selection, paging through the search results and
 * showing an empty placeholder when nothing is found. The three types come in as JSON arguments,
 * and initViews adds the placeholder to the root layout. requestData fetches a page by the three
 * type codes and clears the list on refresh. It then appends the page and shows or hides the
 * placeholder based on everything the adapter now holds.
 */
package com.ralbelio.duugeandroid.ui.fragment.course;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.RefreshLayoutTransformer;
import com.ralbelio.duugeandroid.model.SearchCourseResp;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.view.MyCourseEmptyView;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.google.gson.Gson;
import com.trello.rxlifecycle.android.FragmentEvent;

/**
 * 课程搜索列表
 */

public class CourseTypeSearchFragment extends CourseSearchListFragment {
    private Type itemType;
    private Type subType;
    private Type thirdType;
    /**
     * Created in initViews; onSuccess uses it, so it must exist before the first page arrives.
     */
    private MyCourseEmptyView emptyView;

    @Override
    public void onParseArguments(Bundle args) {
        super.onParseArguments(args);
        if (args != null) {
            String itemGson = args.getString("HSD_ITEM_TYPE", "");
            itemType = new Gson().fromJson(itemGson, Type.class);
            String typeGson = args.getString("SHOP_SUBTYPE", "");
            subType = new Gson().fromJson(typeGson, Type.class);
            String thirdGson = args.getString("SHOP_THIRD_TYPE", "");
            thirdType = new Gson().fromJson(thirdGson, Type.class);
        }
    }

    @Override
    public void initViews(View contentView, Bundle savedInstanceState) {
        // The base view setup runs before the placeholder is added.
        super.initViews(contentView, savedInstanceState);
        initEmptyView();
    }

    private void initEmptyView() {
        emptyView = new MyCourseEmptyView(getContext());

        emptyView.setButton("再逛逛", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button leaves the search and opens MainActivity on its QZK tab.
                MainActivity.startWithTab(CourseTypeSearchFragment.this.getBaseActivity(), MainActivity.MainTab.QZK);
            }
        });
        emptyView.setEmptyText("");
        emptyView.setEmptyImageRes(R.mipmap.none);

        // Full width, own height, centered in the root; the cast means the root view must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((RelativeLayout) getView()).addView(emptyView, layoutParams);
    }

    @Override
    protected void requestData(final boolean refresh) {
        // Requests one page for the item, sub and third type codes, so all three Types must have
        // been parsed from the arguments first.
        ApiClient.getRxApi()
                .searchCoursesByType(itemType.getCode(), subType.getCode(), thirdType.getCode(), refreshLayout.getPageSize(), refreshLayout.getNextPageNum())
                .compose(new RefreshLayoutTransformer<SearchCourseResp>(refreshLayout))
                .compose(this.<SearchCourseResp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnNext(new rx.functions.Action1<SearchCourseResp>() {
                    @Override
                    public void call(SearchCourseResp resp) {
                        if (refreshLayout.isRefreshing() || refresh)
                            resultAdapter.clear();
                    }
                })
                .subscribe(new ApiSubscriber<SearchCourseResp>() {
                    @Override
                    public void onSuccess(SearchCourseResp resp) {
                        Log.e(tag, "resp=" + resp.getData());
                        resultAdapter.addAll(resp.getData());
                        // Checks all rows, not just this page. If page 1 gave 10 rows and page 2
                        // gives none, the placeholder stays hidden, while a refresh that returns
                        // none shows it. Errors leave it as it was.
                        emptyView.setEmptyViewVisible(resultAdapter.getDatas().isEmpty());
                    }

                    @Override
                    public void logError(Throwable e) {
                        super.logError(e);
                        ToastUtil.show("获取搜索结果失败");
                    }
                });
    }
}
