package com.almedex.gezginfest.network;

import com.almedex.gezginfest.network.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback without loading hooks: a 2xx reply gives its body to onSuccess, any other reply its
 * parsed error body to onError. Connection failures are only logged.
 */
public abstract class NetworkCallbackNew<T> implements Callback<T> {

    public abstract void onSuccess(T body);

    public abstract void onError(BaseResponse error, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onError(ErrorConverter.parseError(response), response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        System.out.println("Test onFailure:" + t.toString());
    }
}
