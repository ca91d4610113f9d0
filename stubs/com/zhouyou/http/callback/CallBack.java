/** Stand-in for EasyHttp's CallBack (com.zhouyou.http, not served): T, the type of the answer's data, comes from the subclass's generic superclass. */
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
