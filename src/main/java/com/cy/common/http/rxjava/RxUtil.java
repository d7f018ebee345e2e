package com.cy.common.http.rxjava;

import android.os.Handler;
import android.os.Looper;

import com.cy.common.http.ApiException;

import java.io.IOException;

import retrofit2.Response;
import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Rx 请求的统一返回解析
 */
public class RxUtil {

    private static final Scheduler MAIN_THREAD =
            Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    /**
     * Runs the request on the io scheduler and delivers on the main thread. A successful HTTP
     * response yields its body; a failed one arrives as an ApiException.
     */
    public static <T> Observable.Transformer<Response<T>, T> httpResult() {
        return observable -> observable
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    }
                    String errorMsg = response.message();
                    if (response.errorBody() != null) {
                        try {
                            errorMsg = response.errorBody().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return Observable.<T>error(new ApiException(errorMsg, String.valueOf(response.code())));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD);
    }
}
