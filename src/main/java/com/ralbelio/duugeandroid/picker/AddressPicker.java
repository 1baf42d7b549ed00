/*
 * Shows a province, city and district picker built from the bundled address.json asset. show()
 * runs the load through an Rx chain: a callable parses the file once into a static list, two
 * actions call the activity's showLoading and hideLoading, and a subscriber handles the outcome. A
 * failure ends in a toast. A success hands the list to createPicker, which configures and displays
 * a picker wired to the caller's listener.
 */
package com.ralbelio.duugeandroid.picker;

import android.app.Activity;

import cn.qqtheme.framework.entity.Province;

import com.alibaba.fastjson.JSON;
import com.ralbelio.duugeandroid.ui.activity.BaseActivity;
import com.ralbelio.duugeandroid.utils.ToastUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

public class AddressPicker {
    /**
     * Shared cache across all calls and activities. It is filled once and never cleared, so later
     * calls skip reading the asset.
     */
    private static ArrayList<Province> provinces = new ArrayList();

    /**
     * 显示城市选择器
     */
    public static void show(final BaseActivity activity, final cn.qqtheme.framework.picker.AddressPicker.OnAddressPickListener listener) {
        Observable.fromCallable(new Callable() {
            @Override
            public Object call() throws Exception{
                return loadProvinces();
            }

            public ArrayList<Province> loadProvinces() throws Exception{
                // Every call after the first successful load returns the cached list; a second
                // show() waits here while the first one loads.
                synchronized (provinces) {
                    if (!provinces.isEmpty()) return provinces;

                    String json = cn.qqtheme.framework.util.ConvertUtils.toString(activity.getAssets().open("address.json"));
                    // The list grows only after parseArray has returned, so a read or parse failure
                    // leaves it empty and the next show() tries again.
                    provinces.addAll(JSON.parseArray(json, Province.class));
                    return provinces;
                }
            }

        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                activity.showLoading(false, "正在初始化数据...");
            }
        }).doOnUnsubscribe(new rx.functions.Action0() {
            @Override
            public void call() {
                activity.hideLoading();
            }
        }).subscribe(new Subscriber<ArrayList<Province>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures end here with a toast, and no picker is created.
                ToastUtil.show("数据初始化失败");
            }

            @Override
            public void onNext(ArrayList<Province> list) {
                createPicker(activity, list, listener);
            }
        });
    }

    private static void createPicker(Activity activity,
                                     ArrayList<Province> list, cn.qqtheme.framework.picker.AddressPicker.OnAddressPickListener listener) {
        // A new picker is built on every call; only the province data is cached.
        cn.qqtheme.framework.picker.AddressPicker picker = new cn.qqtheme.framework.picker.AddressPicker(activity, list);
        picker.setHideProvince(false);
        picker.setHideCounty(false);

        picker.setColumnWeight(0.25f, 3.f / 8.f, 3.f / 8.f);
        picker.setSelectedItem("北京市", "北京市", "东城区");

        picker.setOnAddressPickListener(listener);

        picker.show();
    }
}
