package com.almedex.gezginfest.network.model;

/**
 * Common reply shape: a message, and on a 422 an errors object. The HTTP status code is set by
 * ErrorConverter and is not part of the JSON.
 */
public class BaseResponse {
    public String message;
    public Object errors;

    private transient int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
