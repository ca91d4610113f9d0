/*
 * Gives empty onStart and onCompleted bodies, so subclasses need not override those two hooks.
 */
package com.cyvalor.traffichelp.callback;

import com.zhouyou.http.callback.CallBack;

public abstract class BaseCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

}
