/** Stand-in for EasyHttp's ApiException (com.zhouyou.http, not served): a failed request with its message and code. */
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    /** Code of failures that are not an answer of the server (I/O, parsing). */
    public static final int UNKNOWN = -1;

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The throwable itself when it is an ApiException, else one with its message and code UNKNOWN. */
    public static ApiException wrap(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        ApiException api = new ApiException(e.getMessage() != null ? e.getMessage() : e.toString(), UNKNOWN);
        api.initCause(e);
        return api;
    }
}
