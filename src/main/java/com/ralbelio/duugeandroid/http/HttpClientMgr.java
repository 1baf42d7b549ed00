/*
 * Hands out four shared OkHttp clients chosen through the Usage enum, so callers reuse them
 * instead of building one per request. Each client is created only when its holder class is first
 * loaded, and the JVM makes that step thread-safe.
 */
package com.ralbelio.duugeandroid.http;

import android.util.Log;

import com.ralbelio.duugeandroid.utils.StorageUtil;

import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientMgr {
  /**
   * HTTP_2 is used when the server negotiates it, and OkHttp rejects a protocols list that lacks
   * HTTP_1_1.
   */
  private static final List<Protocol> protocols =
      Util.immutableList(new Protocol[] { Protocol.HTTP_2, Protocol.HTTP_1_1 });

  public enum Usage {
    api, upload, download, cache;
  }

  /**
   * Any value without its own case gets the api client, and a null usage throws
   * NullPointerException in the enum switch.
   */
  public static OkHttpClient getClient(Usage usage) {
    switch (usage) {
      case api:
      default:
        return ApiClientHolder.client;
      case upload:
        return UploadClientHolder.client;
      case download:
        return DownloadClientHolder.client;
      case cache:
        return CacheClientHolder.client;
    }
  }

  private static class ApiClientHolder {
    private static final OkHttpClient client = createApiClient();
  }

  // loading this holder also initializes the api client holder
  private static class UploadClientHolder extends ApiClientHolder {
    private static final OkHttpClient client = createUploadClient();
  }

  // loading this holder also initializes the api client holder
  private static class DownloadClientHolder extends ApiClientHolder {
    private static final OkHttpClient client = createDownloadClient();
  }

  private static class CacheClientHolder {
    private static final OkHttpClient client = createCacheClient();
  }

  // all api request will use the instance of this client
  private static OkHttpClient createApiClient() {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);
    // NO_PROXY makes api calls bypass any proxy configured on the system.
    Proxy proxy = Proxy.NO_PROXY;

    return new OkHttpClient.Builder()
        .connectTimeout(15_000L, TimeUnit.MILLISECONDS)
        .readTimeout(15_000L, TimeUnit.MILLISECONDS)
        .writeTimeout(15_000L, TimeUnit.MILLISECONDS)
        .cache(new Cache(StorageUtil.getHttpCacheDir(), 128 * 1024 * 1024))
        .addNetworkInterceptor(new TokenInterceptor())
        .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
          @Override
          public void log(String message) {
            Log.d("message", "message=" + message);
          }
        }).setLevel(HttpLoggingInterceptor.Level.BASIC))
        .followRedirects(true)
        .followSslRedirects(true)
        .protocols(protocols)
        .proxy(proxy)
        .build();
  }

  private static OkHttpClient createUploadClient() {
    return new OkHttpClient()
        .newBuilder()
        .cache(ApiClientHolder.client.cache())
        .connectTimeout(45_000L, TimeUnit.MILLISECONDS)
        .readTimeout(45_000L, TimeUnit.MILLISECONDS)
        .writeTimeout(45_000L, TimeUnit.MILLISECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .addInterceptor(new TokenInterceptor())
        .protocols(protocols)
        .build();
  }

  // all download request will use the instance of this client
  private static OkHttpClient createDownloadClient() {
    return new OkHttpClient.Builder()
        .connectTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS)
        .readTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS)
        .protocols(protocols)
        .writeTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS)
        .build();
  }

  private static OkHttpClient createCacheClient() {
    return new OkHttpClient()
        .newBuilder()
        .connectTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS)
        .readTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS)
        .writeTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS)
        .cache(new Cache(StorageUtil.getDownloadsDir(), 1024 * 1024 * 1024))
        .protocols(protocols)
        .build();
  }
}
