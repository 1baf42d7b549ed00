/*
 * Builds the course home screen: a search icon, an age spinner, a banner carousel, lists of free
 * and hot courses, and five buttons that open course lists by type name. initViews builds every
 * widget before loadHomeData, whose callback fills types, banners, both adapters and the age
 * mapping, then rewrites the spinner labels from that mapping. Picking a spinner entry maps its
 * label back to an age value through ageMap and sends it to the server with the device id. The
 * course buttons only work once a successful home response has filled types, and every LoginEvent
 * loads the home data again.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.model.CourseHomeData;
import com.ralbelio.duugeandroid.model.CourseHomeDataResp;
import com.ralbelio.duugeandroid.model.KVObj;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.ui.activity.CourseInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.CourseListActivity;
import com.ralbelio.duugeandroid.ui.activity.CourseSearchActivity;
import com.ralbelio.duugeandroid.ui.activity.GoodsInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.WebViewActivity;
import com.ralbelio.duugeandroid.ui.adapter.course.CourseFreeAdapter;
import com.ralbelio.duugeandroid.ui.adapter.course.CourseHotAdapter;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.DeviceUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QzkFragment extends BaseFragment {
    @BindView(R.id.frag_qzk_title_search_iv)
    ImageView searchIv;
    @BindView(R.id.frag_qzk_spinner)
    Spinner spinner;

    @BindView(R.id.frag_qzk_banner)
    Banner mBanner;
    @BindView(R.id.frag_qzk_free_recycler_view)
    RecyclerView freesRecyclerView;
    @BindView(R.id.frag_qzk_hot_recycler_view)
    RecyclerView hotsRecyclerView;

    private CourseFreeAdapter freeAdapter;
    private CourseHotAdapter hotAdapter;
    private ArrayAdapter<String> spinnerAdapter;

    /**
     * The spinner shows this single label until setAgeMap replaces the labels.
     */
    private final String[] categories = new String[]{"全部"};
    /**
     * Backing list for spinnerAdapter. It is cleared and refilled in place, never reassigned, so
     * the adapter always reads the current labels.
     */
    private List<String> categoryNames = new ArrayList<>();
    /**
     * Label-to-age pairs. Until a home response sets them, every label loadCourses looks up maps
     * to -1.
     */
    private List<KVObj<String, Integer>> ageMap = new ArrayList<>();
    private List<com.ralbelio.duugeandroid.model.Banner> banners = new ArrayList<>();
    /**
     * Course types from home responses, which findType searches by name.
     */
    private List<Type> types = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.frag_qzk;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        setupSpinner();
        setupBanner();
        setupFreeList();
        setupHotList();

        loadHomeData();
    }

    private void setupSpinner() {
        categoryNames.addAll(Arrays.asList(categories));

        spinnerAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_spinner, categoryNames);
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_down);
        spinner.setAdapter(spinnerAdapter);

        spinner.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the spinner has been measured. Offsetting by its own height opens the
                // drop-down below it rather than over it.
                spinner.setDropDownVerticalOffset(spinner.getHeight());
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clamps the index into range; for example, -1 becomes 0, and 5 becomes 2 when
                // there are three labels.
                i = Math.max(0, i);
                i = Math.min(i, categoryNames.size() - 1);
                final String categoryName = categoryNames.get(i);

                loadCourses(categoryName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // Sends the age year matching the selected name, or -1 if none matches
    private void loadCourses(String ageYearName) {
        // A linear search where the first matching key wins. For example, with pairs ("A",3) and
        // ("B",5), the name "B" sends 5.
        int ageYear = -1;
        for (KVObj<String, Integer> obj : ageMap) {
            if (ageYearName.equals(obj.getKey())) {
                ageYear = obj.getValue();
                break;
            }
        }

        // Only tells the server the chosen age value. The response is not read here, and no list
        // on screen is changed.
        ApiClient.getRxApi()
                .updateAgeYear(DeviceUtil.getDeviceId(), ageYear)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.DefaultObserver());
    }

    @OnClick(R.id.frag_qzk_title_search_iv)
    public void onSearchClick(View view) {
        CourseSearchActivity.start(this);
    }

    private void setupBanner() {
        mBanner.setImageLoader(new QzkFragment.BannerImageLoader());

        //设置点击事件
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (banners != null) {
                    // Same bounds rule as the shop fragment: positions outside the banners list
                    // are ignored.
                    if (position >= 0 && position < banners.size()) {
                        com.ralbelio.duugeandroid.model.Banner banner = banners.get(position);
                        // 0 opens the banner URL in a web view, 1 a goods page, 2 a course page.
                        // Types 1 and 2 both pass getGoodss, and other values do nothing.
                        switch (banner.getType()) {
                            case com.ralbelio.duugeandroid.model.Banner.TYPE_H5:
                                WebViewActivity.open(getContext(), banner.getUrl());
                                break;
                            case com.ralbelio.duugeandroid.model.Banner.TYPE_SHOP:
                                GoodsInfoActivity.start(getBaseActivity(), banner.getGoodss());
                                break;
                            case com.ralbelio.duugeandroid.model.Banner.TYPE_COURSE:
                                CourseInfoActivity.start(getBaseActivity(), banner.getGoodss());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    private void setBanners(List<com.ralbelio.duugeandroid.model.Banner> banners) {
        // Stores the list the click handler indexes, then builds the images in the same order, so
        // page i matches banners.get(i).
        this.banners = banners;
        List<String> imgs = new ArrayList<>();
        for (com.ralbelio.duugeandroid.model.Banner banner : banners) {
            imgs.add(banner.getBigImgs());
        }

        // An empty banner list hides the carousel; the image list is still passed on afterwards.
        if (imgs.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.startAutoPlay();
        } else {
            mBanner.setVisibility(View.GONE);
            mBanner.stopAutoPlay();
        }
        mBanner.update(imgs);
    }

    private void setupFreeList() {
        freeAdapter = new CourseFreeAdapter();
        freesRecyclerView.setAdapter(freeAdapter);
        freesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupHotList() {
        hotAdapter = new CourseHotAdapter();
        hotsRecyclerView.setAdapter(hotAdapter);
        hotsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    //加载课程首页数据
    private void loadHomeData() {
        // Keyed by device id only. A result code of 0 is treated as success, and any other code
        // leaves the screen unchanged.
        ApiClient.getRxApi()
                .getCourseHomeData(DeviceUtil.getDeviceId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.Callback<CourseHomeDataResp>() {
                    @Override
                    public void onNext(CourseHomeDataResp courseHomeDataResp) {
                        if (courseHomeDataResp.getResult() == BaseResp.SUCCESS) {
                            CourseHomeData courseHomeData = courseHomeDataResp.getData();
                            // types is appended to rather than replaced, and findType returns the
                            // first entry with a matching name.
                            QzkFragment.this.types.addAll(courseHomeData.getTypes());
                            setBanners(courseHomeData.getBanners());
                            freeAdapter.clear().addAll(courseHomeData.getFrees());
                            hotAdapter.clear().addAll(courseHomeData.getHots());
                            // setAgeMap must run before selectAgeYear, because selectAgeYear reads
                            // the new ageMap.
                            setAgeMap(courseHomeData.getAgemap());
                            selectAgeYear(courseHomeData.getAgeYearSelect());
                        }
                    }
                });
    }

    private void setAgeMap(List<KVObj<String, Integer>> ageMap) {
        // Keeps the response's list itself as the lookup table for loadCourses.
        this.ageMap = ageMap;

        // Refilled in place so the same list object stays bound to spinnerAdapter;
        // notifyDataSetChanged then redraws the labels.
        categoryNames.clear();
        for (KVObj<String, Integer> kv : this.ageMap) {
            categoryNames.add(kv.getKey());
        }

        spinnerAdapter.notifyDataSetChanged();
    }

    private void selectAgeYear(int ageYear) {
        int pos = 0;
        for (; pos < ageMap.size(); pos++) {
            if (ageMap.get(pos).getValue() == ageYear) {
                break;
            }
        }

        spinner.setSelection(pos < ageMap.size() ? pos : 0, true);
    }

    /**
     * Each of the five buttons passes a fixed type name to openCourseList, and the name must match
     * a loaded Type's name exactly.
     */
    @OnClick(R.id.frag_qzk_to_01_btn)
    public void onbddClick(View view) {
        openCourseList("绘本品为");
    }

    @OnClick(R.id.frag_qzk_to_02_btn)
    public void onHbyxClick(View view) {
        openCourseList("心智图法");
    }

    @OnClick(R.id.frag_qzk_to_03_btn)
    public void onXztfClick(View view) {
        openCourseList("情绪教养");
    }

    @OnClick(R.id.frag_qzk_to_04_btn)
    public void onJzktClick(View view) {
        openCourseList("玩转英绘");
    }

    @OnClick(R.id.frag_qzk_to_05_btn)
    public void on05Click(View view) {
        openCourseList("亲子APFD");
    }

    private void openCourseList(String typeName) {
        Type type = findType(typeName);
        // Before the home data has loaded, or when no type has this name, the click does nothing.
        if (type != null) {
            CourseListActivity.start(getBaseActivity(), type, typeName);
        }
    }

    private Type findType(String name) {
        Type result = null;

        for (Type type : types) {
            // TextUtils.equals does not throw on a null name; it treats two nulls as equal.
            if (TextUtils.equals(type.getName(), name)) {
                result = type;
                break;
            }
        }

        return result;
    }

    /**
     * Runs on the main thread after each login and repeats the whole home load, so the lists and
     * spinner labels are filled again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        loadHomeData();
    }

    /**
     * Static, unlike the shop fragment's loader, because it only sets the URI on the view and
     * never resizes the banner.
     */
    private static class BannerImageLoader extends ImageLoader {


        @Override
        public void displayImage(Context context, Object path, ImageView view) {
            // The path is expected to be a String and is cast directly before parsing.
            Uri uri = Uri.parse((String) path);

            if (view instanceof SimpleDraweeView) {
                ((SimpleDraweeView) view).setImageURI(uri);
            }
        }

        @Override
        public ImageView createImageView(Context context) {
            SimpleDraweeView imageView = new SimpleDraweeView(context);
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            return imageView;
        }
    }
}
