/*
 * Reports a download start or an install to the server with a GET carrying the terminal, the
 * version name and the install flag; success is ignored and failure is only logged.
 */
package com.cyvalor.traffichelp.utils;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.cyvalor.traffichelp.common.MyApiService;
import com.cyvalor.traffichelp.net.BaseGetRequest;
import com.cyvalor.traffichelp.net.HttpManager;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 上报升级记录：下载开始(install=false)和安装(install=true)
 */
public class AppUpdateUtils {
    private static final String TAG = "AppUpdateUtils";
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The install flag travels as the string true or false; because the callback is an anonymous
     * SimpleCallBack<Object>, BaseGetRequest resolves the reply type as Object.
     */
    public void appUpdateLog(boolean isInstall) {
        ((BaseGetRequest) HttpManager.get(MyApiService.DOWNLOAD_UPDATE)
                .params("terminal", "TRAFFIC_ANDROID")
                .params("version", AppUtils.getAppVersionName())
                .params("install", String.valueOf(isInstall)))
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.e(TAG, "升级记录上报失败：" + e.getMessage());
                    }
                });
    }
}
