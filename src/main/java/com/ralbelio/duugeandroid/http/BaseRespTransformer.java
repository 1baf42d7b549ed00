package com.ralbelio.duugeandroid.http;

import com.ralbelio.duugeandroid.model.BaseResp;
import com.ralbelio.duugeandroid.ui.activity.BaseActivity;

import java.lang.ref.WeakReference;

import rx.c_2;

/**
 * 对结果进行检查，并显示 Loading
 */

public class BaseRespTransformer<T extends BaseResp> implements c_2.c<T, T> {

    private WeakReference<BaseActivity> activityRef;

    public BaseRespTransformer(BaseActivity activity) {
        activityRef = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public c_2<T> a(c_2<T> observable) {
        return observable.a(ResultCheckTransformer.resultChecker())
                .a(new ProgressTransformer(activityRef.get()));
    }
}
