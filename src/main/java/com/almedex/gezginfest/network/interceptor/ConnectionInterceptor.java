/*
 * Checks connectivity through the application instance before each OkHttp request and throws
 * NoConnectivityException when offline, so the request is never sent.
 */
package com.almedex.gezginfest.network.interceptor;

import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.network.NetworkUtil;
import com.almedex.gezginfest.network.NoConnectivityException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails every request with NoConnectivityException while the device is offline.
 */
public class ConnectionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!NetworkUtil.isConnectedToNet(App.getInstance())) {
            throw new NoConnectivityException();
        }
        // Reached only when online; the request goes on unchanged.
        return chain.proceed(chain.request());
    }
}
