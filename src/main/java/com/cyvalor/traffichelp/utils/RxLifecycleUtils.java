/*
 * Gives a transformer that disposes a stream at the lifecycle event opposite to the one where it
 * subscribed, such as onStop for onStart.
 */
package com.cyvalor.traffichelp.utils;

import android.arch.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 绑定生命周期，页面结束时自动取消订阅
 */
public class RxLifecycleUtils {
    public static <T> LifecycleTransformer<T> bindLifecycle(LifecycleOwner owner) {
        return AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle();
    }
}
