/*
 * Wraps a paging request for a RefreshLayout. Responses are checked by ResultCheckTransformer,
 * fetched on the io scheduler and delivered on the Android main thread, then fed to the layout's
 * paging, stop and load-status hooks. The layout is held weakly, so a pending request does not
 * keep it reachable, and each hook is skipped once the layout has been collected.
 */
package com.ralbelio.duugeandroid.http;

import com.ralbelio.duugeandroid.model.BasePagingResp;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;

import java.lang.ref.WeakReference;

import rx.Observable;

/**
 * Rxjava 列表转换器
 */
public class RefreshLayoutTransformer<T extends BasePagingResp> implements Observable.Transformer<T, T> {

    private WeakReference<RefreshLayout> layoutRef;

    public RefreshLayoutTransformer(RefreshLayout layout) {
        layoutRef = new WeakReference<>(layout);
    }

    @Override
    public Observable<T> call(Observable<T> objectObservable) {

        // The side effects come after observeOn, so they touch the layout on the main thread. On
        // an error the terminate hook sits upstream of the error hook, so it stops refreshing
        // first and the load status is set to -1 after that.
        return objectObservable.compose(ResultCheckTransformer.<T>resultChecker())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new rx.functions.Action1<T>() {
                    @Override
                    public void call(T t) {
                        if (layoutRef != null) {
                            RefreshLayout layout = layoutRef.get();
                            if (layout != null) {
                                layout.updatePaging(t);
                            }
                        }
                    }
                })
                .doOnTerminate(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        if (layoutRef != null) {
                            RefreshLayout layout = layoutRef.get();
                            if (layout != null) {
                                layout.stopRefreshAndLoading();
                            }
                        }
                    }
                })
                .doOnError(new rx.functions.Action1<Throwable>() {//接收错误抛出
                    @Override
                    public void call(Throwable throwable) {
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
