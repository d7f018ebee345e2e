/*
 * Adapts Retrofit's callback to IResponseCallback, so subclasses implement only onSuccess and
 * onFailure(ApiException). Transport errors become user-facing messages. An HTTP success whose
 * body is a BaseResponse with a return code other than 1 becomes a failure. HTTP error codes
 * become failures that carry the error text and status. Every received response first tells the
 * globally registered refresh controller, if one is set, that the refresh is complete.
 */
package com.cy.common.http;

import android.content.Context;

import com.cy.common.app.CommonApp;

import app.util.Logger;
import app.util.config.ConfigHolder;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T> implements Callback<T>, IResponseCallback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        System.out.println("request_error = " + t.getMessage());

        ApiException exception;
        Context context = CommonApp.getContext();

        // Connectivity is checked first, so with no network any throwable gets the offline
        // message, whatever its type.
        if (!NetUtils.checkNetwork(context)) {
            //手机没有联网
            exception = new ApiException("您的手机未链接网络");
        } else if (t instanceof SocketException || t instanceof UnknownHostException) {

            exception = new ApiException("网络发生异常");
        } else if (t instanceof SocketTimeoutException) {

            exception = new ApiException("链接超时");
        } else if(t instanceof IOException && "Canceled".equals(t.getMessage())){

            exception = new ApiException("您取消了本次访问");
        } else {

            // Fallback for every other error; the raw message is appended and may print as "null".
            exception = new ApiException("发生未知错误：" + t.getMessage());
        }

        onFailure(exception);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        System.out.println("request_success = " + response.toString());

        if (response.isSuccessful()) {

            RefreshControllerInterface refreshController = ConfigHolder.refreshController;
            if (null != refreshController) {
                refreshController.RefreshComplete();
            }

            T bean = response.body();

            // Only BaseResponse bodies are checked here; any other body, including a null one,
            // goes straight to onSuccess. For example, return code 0 with status 5 gives an
            // ApiException with the return message and code "5".
            if (bean instanceof BaseResponse) {
                BaseResponse data = (BaseResponse) bean;
                if (data.getReturnCode() != 1) {
                    onFailure(new ApiException(data.getReturnMsg(), data.getReturnStatus() + ""));
                    return;
                }
            }

            onSuccess(bean);

        } else {

            RefreshControllerInterface refreshController = ConfigHolder.refreshController;
            if (null != refreshController) {
                refreshController.RefreshComplete();
                Logger.log("---->ResponseCallback---onFailure");
            }
            String errorMsg = response.message();
            // The error body is read as the message when present; if reading fails, the HTTP
            // reason phrase is kept.
            if (response.errorBody() != null) {
                try {
                    errorMsg = response.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The status is passed as text, so 404 becomes "404".
            onFailure(new ApiException(errorMsg, String.valueOf(response.code())));
        }
    }

}
