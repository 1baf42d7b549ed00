/*
 * Chains the result check and the loading indicator so that one compose call applies both to a
 * BaseResp stream.
 */
package com.ralbelio.duugeandroid.http;

import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.ui.activity.BaseActivity;

import java.lang.ref.WeakReference;

import rx.Observable;

/**
 * 对结果进行检查，并显示 Loading
 */

public class BaseRespTransformer<T extends BaseResp> implements Observable.Transformer<T, T> {

    private WeakReference<BaseActivity> activityRef;

    public BaseRespTransformer(BaseActivity activity) {
        activityRef = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        // The weakly held activity may already be gone here; ProgressTransformer then skips its
        // loading calls.
        return observable.compose(ResultCheckTransformer.<T>resultChecker())
                .compose(new ProgressTransformer<T>(activityRef.get()));
    }
}
