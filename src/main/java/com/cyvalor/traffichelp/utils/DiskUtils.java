/*
 * Returns the external cache directory path when external storage is mounted and that directory is
 * available, else the internal cache path.
 */
package com.cyvalor.traffichelp.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 缓存目录：外部存储可用时用外部缓存目录，否则用内部缓存目录
 */
public class DiskUtils {
    public static String getDiskCachePath() {
        Context app = Utils.getApp();
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? app.getExternalCacheDir() : null;
        return (dir != null ? dir : app.getCacheDir()).getPath();
    }
}
