package com.ralbelio.duugeandroid.http;

import retrofit2.m;

/**
 * 对接口进行封装
 */

public class ApiClient {

    private static class ServiceHolder {
        private static final ApiMarker markerApi = create(ApiMarker.class);
        private static final IRxApi rxApi = create(IRxApi.class);
    }

    public static IRxApi getRxApi(){
        return ServiceHolder.rxApi;
    }

    private static <T> T create(Class<T> c) {
        return new m.a()
                .a("http://server.example/api/")
                .a(retrofit2.a.b.c.a())
                .a(retrofit2.a.a.a.a())
                .a(retrofit2.adapter.rxjava.g.a()) // rxJava Observable
                .a(HttpClientMgr.getClient(HttpClientMgr.Usage.api))
                .a()
                .a(c);
    }

}
