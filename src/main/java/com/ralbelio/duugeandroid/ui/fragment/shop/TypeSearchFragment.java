/*
 * Loads paged shop search results filtered by three type levels: item type, subtype and third
 * type. Each is read as JSON from arguments supplied per tab by ShopSearchTypeFragment's pager.
 * Each response clears the adapter in doOnNext on a refresh and then appends in onNext, so a
 * load-more adds to the existing rows.
 */
package com.ralbelio.duugeandroid.ui.fragment.shop;

import android.os.Bundle;

import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.http.ApiSubscriber;
import com.ralbelio.duugeandroid.http.RefreshLayoutTransformer;
import com.ralbelio.duugeandroid.model.SearchResp;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.google.gson.Gson;
import com.trello.rxlifecycle.android.FragmentEvent;

public class TypeSearchFragment extends ShopSearchListFragment {

    /**
     * All three must be set by onParseArguments before requestData runs, since it calls getCode on
     * each.
     */
    private Type itemType, subType, thirdType;

    @Override
    public void onParseArguments(Bundle arg) {
        super.onParseArguments(arg);
        if (arg != null) {
            // An absent key yields the empty default, which Gson parses to null.
            String itemGson = arg.getString("HSD_ITEM_TYPE", "");
            itemType = new Gson().fromJson(itemGson, Type.class);
            String typeGson = arg.getString("SHOP_SUBTYPE", "");
            subType = new Gson().fromJson(typeGson, Type.class);
            String thirdGson = arg.getString("SHOP_THIRD_TYPE", "");
            thirdType = new Gson().fromJson(thirdGson, Type.class);
        }
    }

    @Override
    protected void requestData(final boolean refresh) {
        ApiClient.getRxApi()
                .searchByType(itemType.getCode(), subType.getCode(), thirdType.getCode(), refreshLayout.getPageSize(), refreshLayout.getNextPageNum())
                .compose(new RefreshLayoutTransformer(refreshLayout))
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .doOnNext(new rx.functions.Action1<SearchResp>() {
            @Override
            public void call(SearchResp resp) {
                // Clearing before the subscriber's append makes a refresh replace the list instead
                // of extending it.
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
                // The toast follows the base failure handling.
                ToastUtil.show("获取搜索结果失败");
            }
        });
    }

}
