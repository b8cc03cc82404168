package com.almedex.gezginfest.network;

import java.io.IOException;

/**
 * Thrown by ConnectionInterceptor when the device is offline, so the call fails before it is sent.
 */
public class NoConnectivityException extends IOException {

    public NoConnectivityException() {
        super("No internet connection");
    }
}
