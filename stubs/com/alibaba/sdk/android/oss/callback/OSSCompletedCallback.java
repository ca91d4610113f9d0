/** Stand-in for the OSS SDK's completion callback (not served). */
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface OSSCompletedCallback<Request, Result> {
    void onSuccess(Request request, Result result);

    /** One of the two exceptions is null. */
    void onFailure(Request request, ClientException clientException, ServiceException serviceException);
}
