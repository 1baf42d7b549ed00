package com.ralbelio.duugeandroid.http;

import com.ralbelio.duugeandroid.ui.activity.BaseActivity;

import java.lang.ref.WeakReference;

import rx.c_2;

/**
 * 显示 Loading
 */

public class ProgressTransformer<T> implements c_2.c<T, T> {

    private WeakReference<BaseActivity> activityRef;

    public ProgressTransformer(BaseActivity activity) {
        activityRef = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public c_2<T> a(c_2<T> observable) {
        return observable.b(rx.e.a.d())
                .a(new rx.b.a() {
                    @Override
                    public void a() {
                        if (activityRef != null) {
                            BaseActivity activity = activityRef.get();
                            if (activity != null) {
                                activity.showDefaultLoading();
                            }
                        }
                    }
                })
                .b(rx.a.b.a.a())
                .a(rx.a.b.a.a())
                .c(new rx.b.a() {
                    @Override
                    public void a() {
                        if (activityRef != null) {
                            BaseActivity activity = activityRef.get();
                            if (activity != null) {
                                activity.hideLoading();
                            }
                        }
                    }
                })
                .b(new rx.b.a() {
                    @Override
                    public void a() {
                        if (activityRef != null) {
                            BaseActivity activity = activityRef.get();
                            if (activity != null) {
                                activity.hideLoading();
                            }
                        }
                    }
                });
    }
}
