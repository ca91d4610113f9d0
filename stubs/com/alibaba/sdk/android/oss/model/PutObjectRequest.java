/** Stand-in for the OSS SDK's PutObjectRequest (not served): bucket, key and the bytes or file to store. */
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class PutObjectRequest {
    private final String bucketName;
    private final String objectKey;
    /**
     * Unlike the OSS SDK's PutObjectRequest, which has getUploadData and getUploadFilePath for
     * these, this stub exposes the data and the file path only through body().
     */
    private final byte[] data;
    private final String uploadFilePath;
    private OSSProgressCallback<PutObjectRequest> progressCallback;

    public PutObjectRequest(String bucketName, String objectKey, byte[] data) {
        this(bucketName, objectKey, data, null);
    }

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this(bucketName, objectKey, null, uploadFilePath);
    }

    private PutObjectRequest(String bucketName, String objectKey, byte[] data, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.data = data;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setProgressCallback(OSSProgressCallback<PutObjectRequest> progressCallback) {
        this.progressCallback = progressCallback;
    }

    /** The HTTP body, reporting progress per 8 KB written. */
    public RequestBody body() throws IOException {
        byte[] bytes = data;
        if (bytes == null) {
            try (BufferedSource in = Okio.buffer(Okio.source(new File(uploadFilePath)))) {
                bytes = in.readByteArray();
            }
        }
        final byte[] body = bytes;
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return body.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                for (int off = 0; off < body.length; off += 8192) {
                    int n = Math.min(8192, body.length - off);
                    sink.write(body, off, n);
                    if (progressCallback != null) {
                        progressCallback.onProgress(PutObjectRequest.this, off + n, body.length);
                    }
                }
            }
        };
    }
}
