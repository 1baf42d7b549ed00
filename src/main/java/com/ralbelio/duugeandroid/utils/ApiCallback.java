/*
 * Adapts an rx Subscriber to two hooks you can override. Callback sends onNext to onSuccess and
 * onError to onFailure, and onFailure prints the stack trace by default. DefaultObserver logs both
 * outcomes under one tag.
 */
package com.ralbelio.duugeandroid.utils;

import android.util.Log;

import rx.Subscriber;

/**
 * 不经过结果检查的订阅者：onNext 交给 onSuccess，onError 交给 onFailure，默认什么都不做或只记日志
 */
public class ApiCallback {

    public static class Callback<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            onFailure(e);
        }

        @Override
        public void onNext(T t) {
            onSuccess(t);
        }

        public void onSuccess(T t) {
        }

        public void onFailure(Throwable e) {
            e.printStackTrace();
        }
    }

    public static class DefaultObserver<T> extends Callback<T> {
        private static final String TAG = "DefaultObserver";

        @Override
        public void onSuccess(T t) {
            // The log text comes from the value's toString.
            Log.d(TAG, "onSuccess: " + t);
        }

        @Override
        public void onFailure(Throwable e) {
            Log.e(TAG, "onFailure", e);
        }
    }
}
