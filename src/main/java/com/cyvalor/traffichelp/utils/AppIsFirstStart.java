/*
 * Returns true only for the first call on each calendar day, storing the day as a year-month-day
 * string; any later call that day returns false, and any change of day, forward or back, counts as
 * new.
 */
package com.cyvalor.traffichelp.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 判断是否当天第一次启动
 */
public class AppIsFirstStart {
    private static final String KEY = "last_start_day";

    public static boolean isTodayFirstStartApp(Context context) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        if (today.equals(SPUtils.getInstance().getString(KEY))) {
            return false;
        }
        SPUtils.getInstance().put(KEY, today);
        return true;
    }
}
