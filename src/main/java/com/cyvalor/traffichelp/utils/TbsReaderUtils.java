/*
 * Opens a local file inside a TbsReaderView: the extension from the path goes to preOpen, and 500
 * ms later a Handler either opens the file with a temp cache path or shows a retry toast.
 */
package com.cyvalor.traffichelp.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class TbsReaderUtils {
    public static void openFileReader(Context context,TbsReaderView tbsReaderView, File file) {
        String path = file.getPath();
        String extension = parseFormat(path);
        boolean preOpen = tbsReaderView.preOpen(extension, false);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread with a
        // looper, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (preOpen) {
                    LogUtils.d("使用TbsReaderView打开文件");
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath",path);
                    bundle.putString("tempPath", DiskUtils.getDiskCachePath());
                    tbsReaderView.openFile(bundle);
                } else {
                    ToastUtils.showShort("加载失败，请重试！");
                }
            }
        },500);
    }

    private static String parseFormat(String path) {
        // "/a/report.pdf" gives "pdf"; with no dot, lastIndexOf returns -1 and the whole path
        // comes back.
        return path.substring(path.lastIndexOf(".") + 1);
    }
}
