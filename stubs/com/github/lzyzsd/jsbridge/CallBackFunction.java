/** Stand-in for the JsBridge library (not served): answers one page call. */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
