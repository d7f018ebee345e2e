/*
 * Bridges one Retrofit Call to one RxJava subscriber. It emits a response as onNext followed by
 * onCompleted, or a single onError, and skips delivery once the subscriber has unsubscribed. As a
 * Subscription, unsubscribing cancels the call.
 */
package com.cy.common.utils.retrofit.myRetrofit;

import retrofit2.Call;
import retrofit2.Response;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Delivers one call's outcome to its subscriber; unsubscribing cancels the call.
 */
final class CallArbiter<T> implements Subscription {
    private final Call<T> call;
    private final Subscriber<? super Response<T>> subscriber;

    CallArbiter(Call<T> call, Subscriber<? super Response<T>> subscriber) {
        this.call = call;
        this.subscriber = subscriber;
    }

    void emitResponse(Response<T> response) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        try {
            subscriber.onNext(response);
        } catch (Throwable t) {
            // Fatal errors are rethrown; any other exception thrown from onNext becomes onError,
            // and onCompleted is skipped.
            Exceptions.throwIfFatal(t);
            subscriber.onError(t);
            return;
        }
        subscriber.onCompleted();
    }

    void emitError(Throwable t) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onError(t);
        }
    }

    @Override
    public void unsubscribe() {
        // Unsubscribed state is the call's cancelled state, so cancelling is the only thing
        // unsubscribe needs to do.
        call.cancel();
    }

    @Override
    public boolean isUnsubscribed() {
        return call.isCanceled();
    }
}
