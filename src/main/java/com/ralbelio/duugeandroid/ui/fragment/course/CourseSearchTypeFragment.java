/*
 * Shows one tab and one course list page for each type fetched under the sub type given in the
 * arguments. onParseArguments decodes the item type and sub type from JSON, and initViews builds
 * the tab indicator and pager around the shared types list. The lazy load then fetches every type
 * under the sub type's code, refills that list in place and notifies the adapter. Each page
 * fragment is built with the two parent types plus the type at its position, all passed on as
 * JSON.
 */
package com.ralbelio.duugeandroid.ui.fragment.course;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.model.TypeListResp;
import com.ralbelio.duugeandroid.ui.adapter.TabTitleAdapter;
import com.ralbelio.duugeandroid.ui.fragment.LazyLoadFragment;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.DeviceUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索分类列表,包含数个tab和列表
 */

public class CourseSearchTypeFragment extends LazyLoadFragment {
    @BindView(R.id.frag_shop_search_type_indicator)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.frag_shop_search_type_view_pager)
    ViewPager viewPager;

    private com.shizhefei.view.indicator.IndicatorViewPager indicatorController;
    TabTitleAdapter pagerAdapter;
    /**
     * This is the same list object handed to the pager adapter in initIndicator; loadTypes only
     * clears and refills it and never reassigns it.
     */
    private List<Type> types = new ArrayList<>();

    private Type itemType;
    private Type subType;

    @Override
    public void onParseArguments(Bundle args) {
        super.onParseArguments(args);
        if (args != null) {
            String itemGson = args.getString("HSD_ITEM_TYPE", "");
            // Gson turns the JSON string back into a Type; the same two keys are written again for
            // each page in getFragmentForPage.
            itemType = new Gson().fromJson(itemGson, Type.class);
            String typeGson = args.getString("SHOP_SUBTYPE", "");
            subType = new Gson().fromJson(typeGson, Type.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_shop_search_type;
    }

    @Override
    public void initViews(View contentView, Bundle savedInstanceState) {
        initIndicator();
    }

    private void initIndicator() {
        Context context = getContext();
        scrollIndicatorView.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener().setColorId(context, R.color.selector_main_tab_text_color, R.color.main_tab_text_color));

        // Underline bar: 2 dp thick in the selected tab color, floating at the bottom and fixed at
        // 100 dp wide.
        com.shizhefei.view.indicator.slidebar.ColorBar scrollBar = new com.shizhefei.view.indicator.slidebar.ColorBar(context, context.getResources().getColor(R.color.main_tab_text_color_selected), (int) DeviceUtil.dpToPx(2));
        scrollBar.setGravity(ScrollBar.Gravity.BOTTOM_FLOAT);
        scrollBar.setWidth((int) DeviceUtil.dpToPx(100));
        scrollIndicatorView.setScrollBar(scrollBar);

        // Keeps two pages on each side of the current one alive, so swiping to a neighbour does
        // not rebuild its list.
        viewPager.setOffscreenPageLimit(2);//至少预加载两个页面
        indicatorController = new com.shizhefei.view.indicator.IndicatorViewPager(scrollIndicatorView, viewPager);
        // Built with the still empty types list; tabs appear only after loadTypes fills it.
        pagerAdapter = new SearchTypePagerAdapter(getContext(), getChildFragmentManager(), types);
        indicatorController.setAdapter(pagerAdapter);
    }

    @Override
    protected void onLazyLoad() {
        loadTypes();
    }

    private void loadTypes() {
        // A page size of Integer.MAX_VALUE with page 1 asks for every type in a single page. The
        // request runs on the IO scheduler and the result is delivered on the main thread, where
        // touching the adapter is allowed.
        ApiClient.getRxApi().getTypeList(subType.getCode(), Integer.MAX_VALUE, 1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<TypeListResp>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiCallback.Callback<TypeListResp>() {
                    @Override
                    public void onSuccess(TypeListResp resp) {
                        // A reply not marked as success leaves the current tabs untouched and only
                        // shows a failure toast.
                        if (resp.isSuccess()) {
                            Log.e(tag, "resp=" + resp.getData());
                            types.clear();
                            types.addAll(resp.getData());
                            // Relies on pagerAdapter from initIndicator already existing.
                            pagerAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show("获取类型列表失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("获取类型列表失败");
                    }
                });
    }

    private class SearchTypePagerAdapter extends TabTitleAdapter {

        public SearchTypePagerAdapter(Context context, FragmentManager fm, List<Type> list) {
            super(context, fm, list);
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Creates a fresh fragment for each page; its arguments carry the item, sub and page
            // types under the keys CourseTypeSearchFragment reads back.
            Fragment result = new CourseTypeSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("HSD_ITEM_TYPE", new Gson().toJson(itemType));
            bundle.putString("SHOP_SUBTYPE", new Gson().toJson(subType));
            bundle.putString("SHOP_THIRD_TYPE", new Gson().toJson(types.get(position)));
            result.setArguments(bundle);//把参数传递进去
            return result;
        }
    }
}
