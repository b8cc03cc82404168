package com.almedex.gezginfest.network;

import com.almedex.gezginfest.network.model.BaseResponse;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Reads the JSON error body of a failed reply into a BaseResponse. An empty or unreadable body
 * gives an empty BaseResponse; the HTTP status code is kept either way.
 */
public final class ErrorConverter {

    private ErrorConverter() {
    }

    public static BaseResponse parseError(Response<?> response) {
        BaseResponse error = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                error = new Gson().fromJson(errorBody.charStream(), BaseResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (error == null) {
            error = new BaseResponse();
        }
        error.setStatusCode(response.code());
        return error;
    }
}
