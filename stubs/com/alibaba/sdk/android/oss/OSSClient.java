/** Stand-in for the Alibaba Cloud OSS Android SDK client (not served): puts objects with a plain HTTP PUT to endpoint/bucket/key over OkHttp. */
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OSSClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final String endpoint;

    public OSSClient(String endpoint) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
    }

    /** Public URL of an object. */
    public String presignPublicObjectURL(String bucket, String key) {
        return endpoint + "/" + bucket + "/" + key;
    }

    /** Uploads on OkHttp's background threads; the callback runs there too. */
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        Request put;
        try {
            put = new Request.Builder().url(presignPublicObjectURL(request.getBucketName(), request.getObjectKey()))
                    .put(request.body()).build();
        } catch (IOException | RuntimeException e) { // unreadable or missing file, bad URL
            callback.onFailure(request, new ClientException(e.toString()), null);
            return;
        }
        HTTP.newCall(put).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, new ClientException(e.getMessage()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        callback.onSuccess(request, new PutObjectResult());
                    } else {
                        callback.onFailure(request, null, new ServiceException(r.code(), r.body().string()));
                    }
                }
            }
        });
    }
}
