/*
 * Builds Retrofit proxies that turn the annotated interfaces into HTTP calls returning RxJava
 * Observables; getRxApi and getInstance return the same shared IRxApi proxy.
 */
package com.ralbelio.duugeandroid.http;

import retrofit2.Retrofit;

/**
 * 对接口进行封装
 */

public class ApiClient {

    /**
     * The holder's fields are created the first time ServiceHolder is used, and JVM class
     * initialisation makes that happen only once, even across threads.
     */
    private static class ServiceHolder {
        private static final ApiMarker markerApi = create(ApiMarker.class);
        private static final IRxApi rxApi = create(IRxApi.class);
    }

    public static IRxApi getRxApi(){
        return ServiceHolder.rxApi;
    }

    public static IRxApi getInstance() {
        return getRxApi();
    }

    /**
     * Scalars is registered before Gson so String results stay raw text; the base URL falls back
     * to the given default when the duuge.api.url property is unset.
     */
    private static <T> T create(Class<T> c) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("duuge.api.url", "http://server.example/api/"))
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create()) // rxJava Observable
                .client(HttpClientMgr.getClient(HttpClientMgr.Usage.api))
                .build()
                .create(c);
    }

}
