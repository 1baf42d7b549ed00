/*
 * Shows a shop home screen: a title bar with search, cart and order-list buttons, an age spinner,
 * and a tab indicator over a ViewPager with one page per type. initViews builds the spinner and
 * the tab pager, then calls loadHomeData. That method fetches the home data on an io thread and,
 * back on the main thread, refills typeList, rebuilds the age list and spinner labels, and selects
 * the age the server reports. Picking an age in the spinner maps its label back to an age value
 * and sends it to the server, and a LoginEvent repeats the whole home data load.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.LoginEvent;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.KVObj;
import com.ralbelio.duugeandroid.model.ShopHomeDataResp;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.ui.activity.OrderCartActivity;
import com.ralbelio.duugeandroid.ui.activity.OrderListsActivity;
import com.ralbelio.duugeandroid.ui.activity.ShopSearchActivity;
import com.ralbelio.duugeandroid.ui.adapter.TabTitleAdapter;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.DeviceUtil;
import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HsdFragment extends BaseFragment {


    @BindView(R.id.frag_hsd_title_search_iv) ImageView searchIv;
    @BindView(R.id.frag_hsd_title_gwc_iv) ImageView gwcIv;
    @BindView(R.id.frag_hsd_title_order_iv) ImageView orderListIv;
    @BindView(R.id.frag_hsd_spinner) Spinner spinner;
    @BindView(R.id.frag_hsd_view_pager_indicator) ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.frag_hsd_view_pager) ViewPager viewPager;

    /**
     * Built over typeList in initIndicator; loadHomeData tells it to refresh after refilling that
     * list.
     */
    TabTitleAdapter pagerAdapter;
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Links the scroll indicator to the ViewPager; it is created once in initIndicator.
     */
    private com.shizhefei.view.indicator.IndicatorViewPager indicatorController;
    /**
     * The only spinner label before home data arrives; setAgeList clears it once the age list
     * loads.
     */
    final private String[] defaultOptions = new String[]{"全部"};
    /**
     * Kept in the same order as ageList, so once ages load, spinner position i names ageList entry
     * i.
     */
    private List<String> spinnerLabels = new ArrayList<>();
    /**
     * Pairs of label and age value; setAgeList replaces the whole reference instead of refilling
     * it.
     */
    private List<KVObj<String, Integer>> ageList = new ArrayList<>();
    /**
     * Cleared and refilled in place by loadHomeData and never reassigned, because this same list
     * object was handed to the pager adapter.
     */
    private List<Type> typeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frag_hsd;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Both adapters must exist before loadHomeData, because its callback notifies them.
        initSpinner();
        initIndicator();
        loadHomeData();
    }

    private void initSpinner() {
        spinnerLabels.addAll(Arrays.asList(defaultOptions));
        spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, spinnerLabels);
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_down);
        spinner.setAdapter(spinnerAdapter);
        // Deferred until after layout, because getHeight returns 0 before the spinner is measured;
        // the offset opens the dropdown below the spinner instead of over it.
        spinner.post(new Runnable() {
            @Override
            public void run() {
                spinner.setDropDownVerticalOffset(spinner.getHeight());
            }
        });
        // 选择年龄
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Clamps the position into the label range, e.g. a position of 5 with three labels
                // becomes 2.
                position = Math.max(0, position);
                position = Math.min(position, spinnerLabels.size() - 1);
                String ageName = spinnerLabels.get(position);
                loadDataByAge(ageName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void loadDataByAge(String ageName) {
        // Stays -1 when the label matches no entry, as with the default label while ageList is
        // still empty, and -1 is then sent as the age.
        int age = -1;
        for (KVObj<String, Integer> kvObj : ageList) {
            if (ageName.equals(kvObj.getKey())) {
                age = kvObj.getValue();
                break;
            }
        }
        // The request runs on the io scheduler and reports on the main thread; the reply is left
        // to the default observer, and nothing here reads it.
        ApiClient.getRxApi().updateAgeYear(DeviceUtil.getDeviceId(), age)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.DefaultObserver());
    }

    @OnClick(R.id.frag_hsd_title_gwc_iv)
    public void onGwcClick(View view) {
        startActivity(new Intent(getBaseActivity(), OrderCartActivity.class));
    }

    @OnClick(R.id.frag_hsd_title_order_iv)
    public void onOrderClick(View view) {
        startActivity(new Intent(getBaseActivity(), OrderListsActivity.class));

    }

    @OnClick(R.id.frag_hsd_title_search_iv)
    public void onSearchClick(View view) {
        int index = scrollIndicatorView.getCurrentItem();
        // typeList is empty until home data loads, so a tap before then, or with an index outside
        // the list, does nothing.
        if (index >= 0 && index < typeList.size()) {
            ShopSearchActivity.start(this, typeList.get(index));
        }
    }

    private void initIndicator() {
        //ViewPager的Indicator
        Context context = getContext();
        // Tab titles switch between the two color resources as the selection moves.
        scrollIndicatorView.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener().setColorId(context, R.color.selector_main_tab_text_color, R.color.main_tab_text_color));
        //设置滑动条的颜色
        int color = context.getResources().getColor(R.color.main_tab_text_color_selected);
        // A bar 2 dp tall and 100 dp wide, floating at the bottom, marks the current tab; the
        // pixel values are truncated to whole ints.
        com.shizhefei.view.indicator.slidebar.ColorBar scrollBar = new com.shizhefei.view.indicator.slidebar.ColorBar(context, color, (int) DeviceUtil.dpToPx(2f));
        scrollBar.setGravity(ScrollBar.Gravity.BOTTOM_FLOAT);
        scrollBar.setWidth((int) DeviceUtil.dpToPx(100f));
        scrollIndicatorView.setScrollBar(scrollBar);

        // Keeps two pages on each side of the current one alive, so swiping between nearby types
        // does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(2);

        indicatorController = new com.shizhefei.view.indicator.IndicatorViewPager(scrollIndicatorView, viewPager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = new HsdTypePagerAdapter(getContext(), getChildFragmentManager(), typeList);
        indicatorController.setAdapter(pagerAdapter);
    }

    private void loadHomeData() {
        ApiClient.getRxApi().getShopHomeData(DeviceUtil.getDeviceId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.DefaultObserver<ShopHomeDataResp>() {
                    @Override
                    public void onNext(ShopHomeDataResp shopHomeDataResp) {
                        super.onNext(shopHomeDataResp);
                        // Order matters here. Types come first so the pager refreshes, and
                        // setAgeList must run before selectYear, because selectYear searches
                        // ageList and picks a spinner position that has to match the rebuilt
                        // labels.
                        if (shopHomeDataResp.isSuccess()) {
                            List<Type> types = shopHomeDataResp.getData().getTypes();
                            HsdFragment.this.typeList.clear();
                            HsdFragment.this.typeList.addAll(types);
                            HsdFragment.this.pagerAdapter.notifyDataSetChanged();
                            HsdFragment.this.setAgeList(shopHomeDataResp.getData().getAgemap());
                            HsdFragment.this.selectYear(shopHomeDataResp.getData().getAgeYearSelect());
                        } else {
                            // A failed response and a transport error show the same toast and
                            // leave the current lists unchanged.
                            ToastUtil.show("获取HomeData错误");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtil.show("获取HomeData错误");
                    }
                });
    }

    private void setAgeList(List<KVObj<String, Integer>> ageList) {
        // The new list is adopted as given and labels are rebuilt in its order, e.g. entries
        // (A,1),(B,2) give labels A,B at positions 0 and 1.
        this.ageList = ageList;
        spinnerLabels.clear();
        for (KVObj<String, Integer> kvObj : this.ageList) {
            spinnerLabels.add(kvObj.getKey());
        }
        spinnerAdapter.notifyDataSetChanged();
    }

    private void selectYear(int selectedAge) {
        // Linear search for the entry whose value equals selectedAge: with values 1,2,3 and
        // selectedAge 2, the loop stops at index 1; with selectedAge 9, it ends at 3, the list
        // size, and position 0 is chosen instead.
        int index = 0;
        for (index = 0; index < ageList.size(); index++) {
            if (ageList.get(index).getValue() == selectedAge) {
                break;
            }
        }
        spinner.setSelection(index < ageList.size() ? index : 0, true);
    }

    /**
     * Static, so it holds no reference to the enclosing fragment; pages read the types list passed
     * to the super constructor.
     */
    private static class HsdTypePagerAdapter extends TabTitleAdapter {

        public HsdTypePagerAdapter(Context context, FragmentManager fragmentManager, List<Type> types) {
            super(context, fragmentManager, types);
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each call builds a fresh page fragment and passes its type as a JSON string under
            // the HSD_ITEM_TYPE key, which HsdItemFragment has to read back with that same key.
            HsdItemFragment hsdItemFragment = new HsdItemFragment();
            Bundle bundle = new Bundle();
            bundle.putString("HSD_ITEM_TYPE", new Gson().toJson(types.get(position)));
            hsdItemFragment.setArguments(bundle);
            return hsdItemFragment;
        }


    }

    /**
     * Delivered on the main thread; a login triggers the same full reload as initViews, refreshing
     * the types and the age selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        loadHomeData();
    }
}
