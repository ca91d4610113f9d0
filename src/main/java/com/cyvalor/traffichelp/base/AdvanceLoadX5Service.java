/*
 * Starts the X5 web core setup on the service's worker thread; as an IntentService it stops itself
 * once the queued intent is handled.
 */
package com.cyvalor.traffichelp.base;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 预加载X5内核，处理完即停止
 */
public class AdvanceLoadX5Service extends IntentService {
    private static final String TAG = "AdvanceLoadX5Service";

    public AdvanceLoadX5Service() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Both callbacks only log, so nothing else learns whether setup succeeded.
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, "X5内核加载完成");
            }

            @Override
            public void onViewInitFinished(boolean success) {
                Log.d(TAG, "X5初始化结果：" + success);
            }
        });
    }
}
