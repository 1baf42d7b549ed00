/*
 * Base subscriber for API calls. Each item goes straight to onSuccess. Each error is first handled
 * by its type and code and then passed to onFailure, so subclasses override those two hooks
 * instead of the Rx callbacks.
 */
package com.ralbelio.duugeandroid.http;

import android.text.TextUtils;

import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;

import rx.Subscriber;

public class ApiSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only an AppException is handled by its code; any other throwable just has its stack
        // trace printed.
        if (e instanceof AppException) {
            handleAppException((AppException) e);
        } else {
            logError(e);
        }
        onFailure(e);
    }

    private void handleAppException(AppException e) {
        switch (e.getCode()) {
            // ResultCheckTransformer raises this code with an empty message, so the user is logged
            // out without a toast.
            case -222:// 需要登录
                UserUtil.INS.logout();
                break;
            case -1:
                // A -1 with no message falls back to printing the stack trace, so the failure
                // still leaves a trace.
                if (!TextUtils.isEmpty(e.getErrorMessage())) {
                    ToastUtil.show(e.getErrorMessage());
                } else {
                    logError(e);
                }
                break;

            default:
                break;
        }
    }

    public void logError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * Called with every item that reaches onNext.
     */
    public void onSuccess(T t) {
    }

    /**
     * Called with every error that reaches onError, after the handling above.
     */
    public void onFailure(Throwable e) {
    }
}
