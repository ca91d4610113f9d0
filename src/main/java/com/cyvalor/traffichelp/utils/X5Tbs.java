/*
 * Sets two X5 core options, the speedy class loader and the dex loader service, both on, and lets
 * the core download without Wi-Fi.
 */
package com.cyvalor.traffichelp.utils;

import android.content.Context;

import com.tencent.smtt.export.external.TbsCoreSettings;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

/**
 * X5内核设置：多进程加载dex，非wifi下也可下载内核
 */
public class X5Tbs {
    public static void initX5Tbs(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TbsCoreSettings.TBS_SETTINGS_USE_SPEEDY_CLASSLOADER, true);
        map.put(TbsCoreSettings.TBS_SETTINGS_USE_DEXLOADER_SERVICE, true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
    }
}
