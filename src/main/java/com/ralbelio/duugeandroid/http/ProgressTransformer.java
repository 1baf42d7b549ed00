/*
 * Wraps an Observable so that its work runs on an IO thread and its results arrive on the Android
 * main thread. The activity's loading view is shown on subscription and hidden when the stream
 * ends or is unsubscribed. The activity is held weakly, so each callback reads it again and does
 * nothing once it has been collected.
 */
package com.ralbelio.duugeandroid.http;

import com.ralbelio.duugeandroid.ui.activity.BaseActivity;

import java.lang.ref.WeakReference;

import rx.Observable;

/**
 * 显示 Loading
 */

public class ProgressTransformer<T> implements Observable.Transformer<T, T> {

    private WeakReference<BaseActivity> activityRef;

    public ProgressTransformer(BaseActivity activity) {
        activityRef = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        // The subscribeOn nearer the source moves the source to IO, while the later main-thread
        // one makes doOnSubscribe, and so showDefaultLoading, run on the UI thread.
        return observable.subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        if (activityRef != null) {
                            BaseActivity activity = activityRef.get();
                            if (activity != null) {
                                activity.showDefaultLoading();
                            }
                        }
                    }
                })
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new rx.functions.Action0() {
                    // Runs when the subscriber unsubscribes, which also covers cancelling before
                    // the stream ends.
                    @Override
                    public void call() {
                        if (activityRef != null) {
                            BaseActivity activity = activityRef.get();
                            if (activity != null) {
                                activity.hideLoading();
                            }
                        }
                    }
                })
                .doOnTerminate(new rx.functions.Action0() {
                    // Runs on completion or error; after a normal end the unsubscribe action above
                    // can run as well, so hideLoading may be called twice.
                    @Override
                    public void call() {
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
