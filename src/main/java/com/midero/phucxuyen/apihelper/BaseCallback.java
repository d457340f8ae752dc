package com.midero.phucxuyen.apihelper;

import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.model.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the ApiService calls returned as a Call. A reply with success 1 goes to onSuccess
 * with its data; any other reply goes to onError with its error code and message, and a request
 * that got no reply to onError with ErrorCodes.requestFailedCode. onFinished runs after either.
 */
public abstract class BaseCallback<T> implements Callback<ApiResponse<T>> {

    public abstract void onSuccess(@Nullable T data);

    public abstract void onError(int code, @Nullable String message);

    public abstract void onFinished();

    @Override
    public void onResponse(@NotNull Call<ApiResponse<T>> call, @NotNull Response<ApiResponse<T>> response) {
        ApiResponse<T> body = response.body();
        Integer success = body != null ? body.getSuccess() : null;
        if (success != null && success == 1) {
            onSuccess(body.getData());
        } else {
            Integer errorCode = body != null ? body.getErrorCode() : null;
            onError(errorCode != null ? errorCode : ErrorCodes.INSTANCE.getRequestFailedCode(),
                    body != null ? body.getMessage() : response.message());
        }
        onFinished();
    }

    @Override
    public void onFailure(@NotNull Call<ApiResponse<T>> call, @NotNull Throwable t) {
        onError(ErrorCodes.INSTANCE.getRequestFailedCode(), t.getMessage());
        onFinished();
    }
}
