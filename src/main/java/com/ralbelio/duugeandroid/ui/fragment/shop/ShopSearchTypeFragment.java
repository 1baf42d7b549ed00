/*
 * Shows one tab per third-level shop type under a given subtype, each tab hosting a
 * TypeSearchFragment list. The arguments carry the item type and the subtype as JSON. initViews
 * wires the indicator and the pager to an adapter built over the types list, which starts empty.
 * onLazyLoad then fetches the types and refills that same list in place, and notifyDataSetChanged
 * makes the pager build the tabs. Each page gets its own arguments: the two parent types plus the
 * type at its index.
 */
package com.ralbelio.duugeandroid.ui.fragment.shop;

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
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchTypeFragment extends LazyLoadFragment {

    @BindView(R.id.frag_shop_search_type_indicator)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.frag_shop_search_type_view_pager)
    ViewPager viewPager;

    private IndicatorViewPager indicator;
    /**
     * Handed to the pager adapter and later cleared and refilled in place rather than reassigned.
     */
    private List<Type> types = new ArrayList<>();
    private Type itemType, subType;
    TabTitleAdapter pagerAdapter;

    @Override
    public void onParseArguments(Bundle arg) {
        super.onParseArguments(arg);
        if (arg != null) {
            String itemGson = arg.getString("HSD_ITEM_TYPE", "");
            // With a missing key the empty default is parsed, and Gson returns null for empty
            // input. requestTypes calls subType.getCode(), so the arguments must carry
            // SHOP_SUBTYPE.
            itemType = new Gson().fromJson(itemGson, Type.class);
            String typeGson = arg.getString("SHOP_SUBTYPE", "");
            subType = new Gson().fromJson(typeGson, Type.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_shop_search_type;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        initIndicator();
    }

    private void initIndicator() {
        Context context = getContext();

        //配置指示器
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColorId(context, R.color.selector_main_tab_text_color, R.color.main_tab_text_color));
        ColorBar scrollBar = new ColorBar(context, context.getResources().getColor(R.color.main_tab_text_color_selected), (int) DeviceUtil.dpToPx(2.0F));
        scrollBar.setGravity(ScrollBar.Gravity.BOTTOM_FLOAT);
        scrollIndicatorView.setScrollBar(scrollBar);
        // Keeps two pages on each side of the current one alive, so neighbouring tabs aren't
        // destroyed and recreated on every swipe.
        viewPager.setOffscreenPageLimit(2);

        indicator = new IndicatorViewPager(scrollIndicatorView, viewPager);

        // The adapter starts over the still-empty types list, so no pages exist until requestTypes
        // fills it.
        pagerAdapter = new TypePagerAdapter(getContext(), getChildFragmentManager(), types);
        indicator.setAdapter(pagerAdapter);
    }

    @Override
    protected void onLazyLoad() {
        requestTypes();
    }

    private void requestTypes() {
        // A page size of Integer.MAX_VALUE with page 1 asks for every type in a single page, so no
        // further paging follows.
        ApiClient.getRxApi()
                .getShopTypeList(subType.getCode(), Integer.MAX_VALUE, 1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiCallback.Callback<TypeListResp>() {
                    @Override
                    public void onNext(TypeListResp resp) {
                        if (resp.isSuccess()) {
                            Log.e(tag, "resp=" + resp.getData());
                            // Clearing before adding keeps a repeated load from duplicating tabs.
                            types.clear();
                            types.addAll(resp.getData());
                            pagerAdapter.notifyDataSetChanged();
                        } else {
                            // A response that arrives but reports failure gets the same toast as a
                            // transport error in onError.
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

    /**
     * Builds each tab's fragment from the outer fragment's itemType and subType plus the list
     * entry at the page index.
     */
    private class TypePagerAdapter extends TabTitleAdapter {

        public TypePagerAdapter(Context context, FragmentManager fm, List<Type> data) {
            super(context, fm, data);
        }

        @Override
        public Fragment getFragmentForPage(int index) {
            Fragment fragment = new TypeSearchFragment();
            Bundle bundle = new Bundle();
            // The parent types are serialised again for every page, so each TypeSearchFragment can
            // rebuild from its own arguments all three codes its search needs.
            bundle.putString("HSD_ITEM_TYPE", new Gson().toJson(itemType));
            bundle.putString("SHOP_SUBTYPE", new Gson().toJson(subType));
            bundle.putString("SHOP_THIRD_TYPE", new Gson().toJson(data.get(index)));
            fragment.setArguments(bundle);
            return fragment;
        }

    }
}
