/*
 * Adapts an RxJava Observer to two hooks: items go to onSuccess, errors are wrapped into
 * ApiException.
 */
package com.cyvalor.traffichelp.net;

import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @Description:请求结果观察者，错误统一为 ApiException
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The wrapped argument selects the abstract ApiException overload rather than this one, so
        // there is no recursion.
        onError(ApiException.wrap(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

}
