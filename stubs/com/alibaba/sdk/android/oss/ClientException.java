/** Stand-in for the OSS SDK's ClientException (not served): the request never got an answer (bad URL, I/O error, unreadable file). */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
