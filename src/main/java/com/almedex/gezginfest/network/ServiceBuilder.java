package com.almedex.gezginfest.network;

/**
 * Gives the Retrofit implementation of {@link Endpoints}, built on the shared NetworkModule
 * instance.
 */
public final class ServiceBuilder {

    private ServiceBuilder() {
    }

    public static Endpoints getEndpoints() {
        return NetworkModule.getNetworkInstance().getRetrofitInstance().create(Endpoints.class);
    }
}
