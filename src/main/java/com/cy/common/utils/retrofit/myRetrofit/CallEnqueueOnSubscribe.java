/*
 * Acts as the Observable source for an asynchronous Retrofit call. Each subscription gets its own
 * call and arbiter.
 */
package com.cy.common.utils.retrofit.myRetrofit;

import retrofit2.Call;
import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;

/**
 * Enqueues a copy of the call for each subscriber and emits its Response.
 */
final class CallEnqueueOnSubscribe<T> implements Observable.OnSubscribe<Response<T>> {
    private final Call<T> originalCall;

    CallEnqueueOnSubscribe(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    public void call(Subscriber<? super Response<T>> subscriber) {
        // Cloning lets the observable be subscribed to more than once, each time with a fresh
        // call.
        Call<T> call = originalCall.clone();
        CallArbiter<T> arbiter = new CallArbiter<>(call, subscriber);
        // Registering the arbiter means unsubscribing from the subscriber cancels the call.
        subscriber.add(arbiter);
        call.enqueue(new ArbiterCallback(this, arbiter));
    }
}
