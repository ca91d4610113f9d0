/** Stand-in for the OSS SDK's upload progress callback (not served): called as the body is sent. */
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<Request> {
    void onProgress(Request request, long currentSize, long totalSize);
}
