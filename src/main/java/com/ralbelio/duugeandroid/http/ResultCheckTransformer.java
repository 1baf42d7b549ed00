package com.ralbelio.duugeandroid.http;

import com.ralbelio.duugeandroid.model.BaseResp;

import rx.c_2;

public class ResultCheckTransformer {
    /**
     * 将错误码转换成为错误异常，抛给ApiSubscriber处理
     */
    public static <T extends BaseResp> c_2.c<T, T> resultChecker() {
        return new c_2.c<T, T>() {
            @Override
            public c_2<T> a(c_2<T> response) {
                return response.a(new rx.b.d<T, Boolean>() {
                    @Override
                    public Boolean a(T t) {
                        if (t.getResult() == -222) {// 需要登录的错误
                            throw new AppException(t.getResult(), "");
                        } else if (!t.isSuccess()) {// 接口请求失败的错误
                            throw new AppException(-1, t.getMsg());
                        }
                        return true;
                    }
                });
            }
        };
    }
}
