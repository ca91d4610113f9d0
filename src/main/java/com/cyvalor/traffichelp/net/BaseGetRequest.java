/*
 * A GET request whose execute either returns the raw observable or drives a CallBack, taking the
 * data type from the callback's generic superclass.
 */
package com.cyvalor.traffichelp.net;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * @Description:GET 请求，结果在主线程返回，错误为 ApiException
 */
public class BaseGetRequest extends GetRequest {

    public BaseGetRequest(String url) {
        super(url);
    }

    public <T> Observable<T> execute(Class<T> clazz) {
        return toObservable(clazz);
    }

    /**
     * 依次回调 onStart、onSuccess 或 onError、onCompleted
     */
    public <T> Disposable execute(CallBack<T> callBack) {
        callBack.onStart();
        Observable<T> observable = toObservable(dataType(callBack.getClass()));
        // RxJava ends a stream with either an error or completion, never both, so the error branch
        // calls onCompleted itself to keep it the last callback on each path.
        return observable.subscribe(callBack::onSuccess, e -> {
            callBack.onError(ApiException.wrap(e));
            callBack.onCompleted();
        }, callBack::onCompleted);
    }

    /**
     * 数据类型取自回调子类的泛型父类，如 new SimpleCallBack<AppUpdateBean>(){}
     */
    private static Type dataType(Class<?> clazz) {
        // For new SimpleCallBack<AppUpdateBean>(){} the first generic superclass is
        // SimpleCallBack<AppUpdateBean>, giving AppUpdateBean; the walk stops at the first class
        // outside CallBack and then falls back to Object.
        for (Class<?> c = clazz; c != null && CallBack.class.isAssignableFrom(c); c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

}
