/*
 * Turns failed BaseResp results into AppException errors, so they reach ApiSubscriber.onError
 * instead of onNext.
 */
package com.ralbelio.duugeandroid.http;

import com.ralbelio.duugeandroid.model.BaseResp;

import rx.Observable;

public class ResultCheckTransformer {
    /**
     * 将错误码转换成为错误异常，抛给ApiSubscriber处理
     */
    public static <T extends BaseResp> Observable.Transformer<T, T> resultChecker() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> response) {
                // The predicate never returns false; throwing inside it ends the stream with that
                // exception as the error.
                return response.filter(new rx.functions.Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T t) {
                        // -222 is tested before isSuccess, so it keeps its own code and an empty
                        // message; any other non-success becomes -1 carrying the server msg.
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
