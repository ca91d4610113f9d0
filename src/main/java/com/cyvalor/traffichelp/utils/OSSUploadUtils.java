/*
 * Uploads images to object storage through one shared client and reports the result on the main
 * thread. init must run first: getInstance returns null until then, and each init builds a new
 * client from the endpoint and bucket in HttpConstant at that moment, so changes to those fields
 * take effect only on the next init.
 */
package com.cyvalor.traffichelp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cyvalor.traffichelp.callback.OSSCallback;
import com.cyvalor.traffichelp.common.HttpConstant;

/**
 * 图片上传到对象存储，结果在主线程回调，成功时给出图片地址
 */
public class OSSUploadUtils {
    private static OSSUploadUtils instance;
    private final OSSClient client;
    private final String bucket;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OSSUploadUtils(String endpoint, String bucket) {
        client = new OSSClient(endpoint);
        this.bucket = bucket;
    }

    /** 按当前的 HttpConstant.OSS_ENDPOINT / OSS_BUCKET 建立客户端 */
    public static void init(Context context) {
        instance = new OSSUploadUtils(HttpConstant.OSS_ENDPOINT, HttpConstant.OSS_BUCKET);
    }

    public static OSSUploadUtils getInstance() {
        return instance;
    }

    public void asyncPutImage(String objectKey, byte[] data, OSSProgressCallback<PutObjectRequest> progress,
                              OSSCallback<PutObjectRequest, PutObjectResult> callback) {
        // Both overloads store the object under the key plus ".jpg", so "a/b" becomes "a/b.jpg";
        // one uploads bytes, the other a file path.
        put(new PutObjectRequest(bucket, objectKey + ".jpg", data), progress, callback);
    }

    public void asyncPutImage(String objectKey, String filePath, OSSProgressCallback<PutObjectRequest> progress,
                              OSSCallback<PutObjectRequest, PutObjectResult> callback) {
        put(new PutObjectRequest(bucket, objectKey + ".jpg", filePath), progress, callback);
    }

    private void put(PutObjectRequest request, OSSProgressCallback<PutObjectRequest> progress,
                     OSSCallback<PutObjectRequest, PutObjectResult> callback) {
        // The progress callback goes to the SDK as given and is not posted to the main thread,
        // unlike the completion.
        request.setProgressCallback(progress);
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                // The returned URL is built from the bucket and the stored key, so it includes the
                // added ".jpg".
                String url = client.presignPublicObjectURL(bucket, req.getObjectKey());
                mainHandler.post(() -> callback.onSuccess(url));
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, so each message is read separately and null is
                // passed through when absent.
                String clientMsg = clientException == null ? null : clientException.getMessage();
                String serviceMsg = serviceException == null ? null : serviceException.getMessage();
                mainHandler.post(() -> callback.onError(clientMsg, serviceMsg));
            }
        });
    }
}
