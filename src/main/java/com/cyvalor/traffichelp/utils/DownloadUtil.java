/*
 * Declares only a listener for download success, progress percent and failure.
 */
package com.cyvalor.traffichelp.utils;

/**
 * 下载监听（只用到监听类型）
 */
public class DownloadUtil {
    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
