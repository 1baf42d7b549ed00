/*
 * Shows one shop category as a banner carousel, a two-column grid of new items and a one-column
 * list of hot items, all filled from a single shop request keyed by the category's code. The
 * category is rebuilt from JSON in the arguments, and replaces a default empty Type. onLazyLoad
 * installs the carousel's loader and click handler and both adapters before it starts the request,
 * because the response callback writes straight into them. The banners list is shared: setBanners
 * replaces it, and the click handler indexes into it by carousel position.
 */
package com.ralbelio.duugeandroid.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.ShopTypeData;
import com.ralbelio.duugeandroid.model.ShopTypeDataResp;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.ui.activity.CourseInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.GoodsInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.WebViewActivity;
import com.ralbelio.duugeandroid.ui.adapter.shop.ShopHotsAdapter;
import com.ralbelio.duugeandroid.ui.adapter.shop.ShopNewsAdapter;
import com.ralbelio.duugeandroid.utils.ApiCallback;
import com.ralbelio.duugeandroid.utils.DeviceUtil;
import com.ralbelio.duugeandroid.utils.FileUtil;
import com.ralbelio.duugeandroid.utils.ResourceUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HsdItemFragment extends LazyLoadFragment {
    @BindView(R.id.frag_hsd_banner)
    Banner mBanner;
    @BindView(R.id.frag_hsd_new_recycler_view)
    RecyclerView newsRecyclerView;
    @BindView(R.id.frag_hsd_hot_title)
    View hotTitle;
    @BindView(R.id.frag_hsd_hot_title_1)
    View hotTitle1;
    @BindView(R.id.frag_hsd_hot_title_2)
    View hotTitle2;
    @BindView(R.id.frag_hsd_hot_recycler_view)
    RecyclerView hotsRecyclerView;

    /**
     * Starts as an empty Type, so onLazyLoad has an object to read a code from even when no
     * arguments were parsed.
     */
    private Type type = new Type();
    private ShopNewsAdapter newsAdapter;
    private ShopHotsAdapter hotsAdapter;

    /**
     * Starts as an empty list, so a click before any data arrives fails the bounds check and does
     * nothing.
     */
    private List<com.ralbelio.duugeandroid.model.Banner> banners = new ArrayList<>();

    @Override
    public void onParseArguments(Bundle arguments) {
        super.onParseArguments(arguments);
        if (arguments != null) {
            // The whole Type travels as a JSON string under HSD_ITEM_TYPE and is rebuilt with
            // Gson.
            String json = arguments.getString("HSD_ITEM_TYPE", "");
            type = new Gson().fromJson(json, Type.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_hsd_item;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected void onLazyLoad() {
        // Order matters: the loader, listener and adapters must exist before loadShopData, whose
        // callback calls setBanners and addAll on them.
        setupBanner();
        setupNewsList();
        setupHotsList();
        loadShopData(type.getCode());
    }

    private void setupBanner() {
        mBanner.setImageLoader(new BannerImageLoader());

        //设置点击事件
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (banners != null) {
                    // Positions outside 0..size-1 are ignored; for example, with 3 banners,
                    // position 3 does nothing.
                    if (position >= 0 && position < banners.size()) {
                        com.ralbelio.duugeandroid.model.Banner banner = banners.get(position);
                        // The banner's type picks the destination: 0 opens its URL in a web view,
                        // 1 a goods page, 2 a course page, and any other value is ignored. Types 1
                        // and 2 both pass getGoodss.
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

    /**
     * Replaces the shared list before the images are built from it in the same order, so carousel
     * page i is always banners.get(i) when clicked.
     */
    private void setBanners(List<com.ralbelio.duugeandroid.model.Banner> banners) {
        this.banners = banners;
        List<String> imgs = new ArrayList<>();
        for (com.ralbelio.duugeandroid.model.Banner banner : banners) {
            imgs.add(banner.getBigImgs());
        }

        // With no images the carousel is hidden. The image list is still handed to the banner
        // afterwards, even when it is empty.
        if (imgs.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.startAutoPlay();
        } else {
            mBanner.setVisibility(View.GONE);
            mBanner.stopAutoPlay();
        }
        mBanner.update(imgs);
    }

    private void setupNewsList() {
        newsAdapter = new ShopNewsAdapter();
        newsRecyclerView.setAdapter(newsAdapter);
        newsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    private void setupHotsList() {
        hotsAdapter = new ShopHotsAdapter();
        hotsRecyclerView.setAdapter(hotsAdapter);
        hotsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    //加载数据
    private void loadShopData(String typecode) {
        // Requests the category's banners, new items and hot items in one call. Nothing on screen
        // changes unless the response reports isSuccess.
        ApiClient.getRxApi()
                .getShopTypeData(typecode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback.Callback<ShopTypeDataResp>() {
                    @Override
                    public void onNext(ShopTypeDataResp shopTypeDataResp) {
                        if (shopTypeDataResp.isSuccess()) {
                            ShopTypeData shopTypeData = shopTypeDataResp.getData();
                            setBanners(shopTypeData.getBanners());

                            newsAdapter.addAll(shopTypeData.getNews());
                            hotsAdapter.addAll(shopTypeData.getHots());
                            // The three hot-section heading views are always shown or hidden
                            // together, following whether the hot list is empty.
                            if (shopTypeData.getHots().isEmpty()) {
                                hotTitle.setVisibility(View.GONE);
                                hotTitle1.setVisibility(View.GONE);
                                hotTitle2.setVisibility(View.GONE);
                            } else {
                                hotTitle.setVisibility(View.VISIBLE);
                                hotTitle1.setVisibility(View.VISIBLE);
                                hotTitle2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * An inner, non-static class, because its image callback resizes the fragment's mBanner.
     */
    private class BannerImageLoader extends ImageLoader {


        @Override
        public void displayImage(Context context, Object path, final ImageView view) {
            final String pathStr;
            // The default big banner is replaced by a local placeholder image
            if ("http://img.example/banner/default_big.jpg".equals(path)) {
                pathStr = ResourceUtil.getResourceUri(R.mipmap.unbind_default_image).toString();
            } else {
                pathStr = (String) path;
            }

            // The bitmap is decoded only to measure it. The view itself is later given pathStr as
            // a URI and loads it on its own.
            FileUtil.loadBitmap(pathStr)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback.Callback<Bitmap>() {
                        @Override
                        public void onNext(Bitmap bitmap) {
                            // Fit the banner height to the image's aspect ratio at screen width
                            int targetHeight = DeviceUtil.getScreenWidth() * bitmap.getHeight() / bitmap.getWidth();
                            // Only the width and height were needed, so the bitmap is recycled
                            // before any view work.
                            bitmap.recycle();

                            // For example, a screen width of 1080 and a 750×300 image give
                            // 1080*300/750 = 432 px; multiplying first keeps integer division from
                            // truncating early. Every loaded image sets the whole banner's height,
                            // so the last one to finish decides it.
                            ViewGroup.LayoutParams params = mBanner.getLayoutParams();
                            params.height = targetHeight;
                            mBanner.setLayoutParams(params);

                            // The image is set only on a SimpleDraweeView, which is what
                            // createImageView below always creates.
                            if (view instanceof SimpleDraweeView) {
                                ((SimpleDraweeView) view).setImageURI(pathStr);
                            }
                        }
                    });
        }

        @Override
        public ImageView createImageView(Context context) {
            SimpleDraweeView imageView = new SimpleDraweeView(context);
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            return imageView;
        }
    }
}
