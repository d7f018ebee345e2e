/*
 * Adapts Retrofit's enqueue callback to a CallArbiter. Responses pass straight through, while
 * failures first go through Exceptions.throwIfFatal, so fatal errors are rethrown rather than
 * emitted.
 */
package com.cy.common.utils.retrofit.myRetrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.exceptions.Exceptions;

final class ArbiterCallback implements Callback {
    final CallEnqueueOnSubscribe owner;
    final CallArbiter arbiter;

    ArbiterCallback(CallEnqueueOnSubscribe owner, CallArbiter arbiter) {
        this.owner = owner;
        this.arbiter = arbiter;
    }

    @Override
    public void onResponse(Call call, Response response) {
        arbiter.emitResponse(response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Exceptions.throwIfFatal(t);
        arbiter.emitError(t);
    }
}
