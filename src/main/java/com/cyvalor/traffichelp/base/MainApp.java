/*
 * Application class that sets up the shared HTTP client once at process start and installs a TLS
 * socket factory built from platform defaults for HttpsURLConnection. It keeps static references
 * to itself and to the application context for code outside activities. Common headers carry the
 * saved token if one exists, a version string and a URL-encoded app name, and a TokenInterceptor
 * is registered with the client.
 */
package com.cyvalor.traffichelp.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.cyvalor.traffichelp.common.HttpConstant;
import com.cyvalor.traffichelp.common.LoginUser;
import com.cyvalor.traffichelp.net.TokenInterceptor;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class MainApp extends Application {

    /**
     * Assigned at the end of onCreate, so getContext returns null while initNet and
     * useDefaultSslChecks run.
     */
    private static Context context;

    private static MainApp instance;

    public static volatile String addr;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getInstance returns this object during the rest of startup.
        instance = this;

        initNet();
        useDefaultSslChecks(this);

        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 获取Application实例
     */
    public static MainApp getInstance() {
        if (instance == null) {
            synchronized (MainApp.class) {
                if (instance == null) {
                    instance = new MainApp();
                }
            }
        }
        return instance;
    }

    private void initNet() {
        EasyHttp.init(this);

        HttpHeaders headers = new HttpHeaders();
        String token = LoginUser.getInstance().getToken();
        // Headers are built only once here, so the token header is included only if a token was
        // saved before the process started.
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        headers.put("version", "1.0.8");
        try {
            // Header values must be ASCII, so the non-ASCII app name is sent percent-encoded;
            // UTF-8 is always supported, so the catch is not expected to run.
            headers.put("appname", URLEncoder.encode("交通帮", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // All three timeouts are 30 * 1000 = 30000 ms, that is, 30 seconds each.
        EasyHttp.getInstance()
                .setBaseUrl(HttpConstant.BASE_URL)
                .addCommonHeaders(headers)
                .setReadTimeOut(30 * 1000)
                .setWriteTimeOut(30 * 1000)
                .setConnectTimeout(30 * 1000)
                .setRetryCount(0)
                .setRetryDelay(500)
                .addInterceptor(new TokenInterceptor());
    }

    /**
     * 为HttpsURLConnection设置使用系统默认证书校验的SSL配置
     */
    public static void useDefaultSslChecks(Context context) {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make the TLS context use the
            // platform defaults; on any failure the stack trace is printed and the existing
            // default factory stays in place.
            sc.init(null, null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
