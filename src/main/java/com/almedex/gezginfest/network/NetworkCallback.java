package com.almedex.gezginfest.network;

import com.almedex.gezginfest.network.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every subclass is constructed per call, and its constructor immediately shows loading, so the
 * instance should be created right before it is enqueued.
 */
public abstract class NetworkCallback<T> implements Callback<T> {
    /**
     * Callback for successful api calls
     * @param response retrofit response object
     */
    public abstract void onSuccess(Response<T> response);

    /**
     * Callback for api call on business logic failures
     * @param message error message
     * @param response retrofit response object
     */
    public abstract void onError(BaseResponse message, Response<T> response);

    /**
     * Callback for api call on connection failures
     */
    public abstract void onConnectionFail();

    public abstract void showLoading();

    public abstract void hideLoading();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        System.out.println("Test onResponse");
        hideLoading();
        if (response.isSuccessful()){
            onSuccess(response);
        }else {
            // Any non-2xx status lands here, including server errors; the parsed body is passed
            // alongside the raw response.
            onError(ErrorConverter.parseError(response), response);
        }
    }

    public NetworkCallback() {
        // This calls an abstract method from the base constructor, so a subclass's own fields are
        // not yet initialised when showLoading runs.
        showLoading();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        System.out.println("Test onFailure:"+t.getMessage()+" "+t.getLocalizedMessage()+" "+t.toString());
        hideLoading();

        // Every failure to get an answer is reported as a connection failure: no connectivity,
        // an unreachable server, a timeout or an unreadable body.
        onConnectionFail();
    }
}
