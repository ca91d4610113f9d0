/** Stand-in for the OSS SDK's ServiceException (not served): the server answered with an HTTP error. */
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(int statusCode, String body) {
        super(statusCode + " " + body);
    }
}
