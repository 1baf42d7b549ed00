package com.ralbelio.duugeandroid.http;

import com.ralbelio.duugeandroid.model.BasePagingResp;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;

import java.lang.ref.WeakReference;

import rx.c_2;

/**
 * Rxjava 列表转换器
 */
public class RefreshLayoutTransformer<T extends BasePagingResp> implements c_2.c<T, T> {

    private WeakReference<RefreshLayout> layoutRef;

    public RefreshLayoutTransformer(RefreshLayout layout) {
        layoutRef = new WeakReference<>(layout);
    }

    @Override
    public c_2<T> a(c_2<T> objectObservable) {

        return objectObservable.a(ResultCheckTransformer.<T>resultChecker())
                .b(rx.e.a.d())
                .a(rx.a.b.a.a())
                .b(new rx.b.b<T>() {
                    @Override
                    public void a(T t) {
                        if (layoutRef != null) {
                            RefreshLayout layout = layoutRef.get();
                            if (layout != null) {
                                layout.updatePaging(t);
                            }
                        }
                    }
                })
                .b(new rx.b.a() {
                    @Override
                    public void a() {
                        if (layoutRef != null) {
                            RefreshLayout layout = layoutRef.get();
                            if (layout != null) {
                                layout.stopRefreshAndLoading();
                            }
                        }
                    }
                })
                .a(new rx.b.b<Throwable>() {//接收错误抛出
                    @Override
                    public void a(Throwable throwable) {
                        if (layoutRef != null) {
                            RefreshLayout layout = layoutRef.get();
                            if (layout != null) {
                                layout.setLoadStatus(-1);
                            }
                        }

                    }
                });
    }

}
