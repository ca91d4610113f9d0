/*
 * Downloads a URL with one shared OkHttp client, streams the body to saveDir/saveName, and posts
 * each listener call to the main thread. Progress is reported in whole percent, only when it
 * changes; a failed request, a non-success status or an I/O error each end in onDownloadFailed.
 */
package com.cyvalor.traffichelp.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载到 saveDir/saveName，回调在主线程
 */
public class DownloadUtils {
    private static final DownloadUtils INSTANCE = new DownloadUtils();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtils getInstance() {
        return INSTANCE;
    }

    public void download(String url, String saveName, String saveDir, OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(saveDir, saveName);
                try (ResponseBody body = response.body()) {
                    // On a non-success status nothing is written and the directory is not created.
                    if (!response.isSuccessful()) {
                        mainHandler.post(listener::onDownloadFailed);
                        return;
                    }
                    new File(saveDir).mkdirs();
                    long total = body.contentLength(), sum = 0;
                    int last = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            sum += n;
                            // With a known length of 2000 bytes, 500 read gives 25; when the
                            // server gives no length, contentLength is -1 and progress stays 0.
                            int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                            // Posting only on change keeps the main thread to one call per percent
                            // step instead of one per 8 KB read.
                            if (progress != last) {
                                last = progress;
                                mainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    mainHandler.post(() -> listener.onDownloadSuccess(file.getPath()));
                } catch (IOException e) {
                    // The partial file is deleted so a failed download leaves no truncated file at
                    // the target path.
                    file.delete();
                    mainHandler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
