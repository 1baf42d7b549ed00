package com.ralbelio.duugeandroid.http;

import android.text.TextUtils;

import com.ralbelio.duugeandroid.utils.ToastUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;

import rx.i;

public class ApiSubscriber<T> extends i<T> {
    @Override
    public void i_() {

    }

    @Override
    public void a(Throwable e) {
        if (e instanceof AppException) {
            handleAppException((AppException) e);
        } else {
            logError(e);
        }
    }

    private void handleAppException(AppException e) {
        switch (e.getCode()) {
            case -222:// 需要登录
                UserUtil.INS.logout();
                break;
            case -1:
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
    public void a(T t) {

    }
}
