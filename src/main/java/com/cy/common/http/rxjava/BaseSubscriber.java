/*
 * Adapts an RxJava Subscriber to two callbacks: each item goes to onSuccess, each error to
 * onFailed, and completion is ignored.
 */
package com.cy.common.http.rxjava;

import rx.Subscriber;

/**
 * 接口订阅者：结果交给 onSuccess，任何错误交给 onFailed。
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    public abstract void onFailed(Throwable e);
}
