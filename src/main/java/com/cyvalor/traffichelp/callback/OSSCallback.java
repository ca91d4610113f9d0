/*
 * Receives an upload's outcome: the object's URL, or client and service error messages.
 */
package com.cyvalor.traffichelp.callback;

/**
 * 对象存储上传结果，在主线程回调
 */
public interface OSSCallback<Request, Result> {
    void onSuccess(String url);

    void onError(String clientMsg, String serviceMsg);
}
