/** Stand-in for the EasyHttp library (com.zhouyou.http, not served): the shared settings of every request, on OkHttp. */
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.model.HttpHeaders;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static volatile EasyHttp instance;

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private String baseUrl;
    private int retryCount;
    private long retryDelay;

    /** Starts from fresh settings. */
    public static void init(Application app) {
        instance = new EasyHttp();
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers);
        return this;
    }

    public EasyHttp setReadTimeOut(long ms) {
        builder.readTimeout(ms, TimeUnit.MILLISECONDS);
        return this;
    }

    public EasyHttp setWriteTimeOut(long ms) {
        builder.writeTimeout(ms, TimeUnit.MILLISECONDS);
        return this;
    }

    public EasyHttp setConnectTimeout(long ms) {
        builder.connectTimeout(ms, TimeUnit.MILLISECONDS);
        return this;
    }

    /**
     * This stub accepts a negative count, while EasyHttp rejects one with
     * IllegalArgumentException; GetRequest then makes a single attempt with no retry.
     */
    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public EasyHttp setRetryDelay(long ms) {
        this.retryDelay = ms;
        return this;
    }

    public EasyHttp addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** The client shares the builder's connection pool and dispatcher. */
    public OkHttpClient getOkHttpClient() {
        return builder.build();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getRetryDelay() {
        return retryDelay;
    }
}
