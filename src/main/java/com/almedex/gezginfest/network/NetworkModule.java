/*
 * Builds the one Retrofit client the network layer uses, lazily and once per process. It uses Gson
 * for JSON bodies and an OkHttp client that runs a connection interceptor, a header interceptor
 * and a logging interceptor in that order. getNetworkInstance creates the NetworkModule holder on
 * first call. getRetrofitInstance creates the Retrofit object on first call and returns the same
 * one afterwards, so every service built from it shares one client, its timeouts and its
 * interceptors.
 */
package com.almedex.gezginfest.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.almedex.gezginfest.network.interceptor.ConnectionInterceptor;
import com.almedex.gezginfest.network.interceptor.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

    /**
     * Static, so the cached Retrofit is shared by every caller; it stays null until the first
     * getRetrofitInstance call.
     */
    private static Retrofit retrofit = null;
    private static NetworkModule networkModule = null;

    public static NetworkModule getNetworkInstance(){
        if (networkModule == null){
            networkModule = new NetworkModule();
        }

        return networkModule;
    }

    private NetworkModule() {
    }


    public Retrofit getRetrofitInstance(){
        if (retrofit == null){
            retrofit = provideRetrofit();
        }
        return retrofit;
    }

    private Gson provideGson() {
        return new GsonBuilder()
                .create();
    }

    private LoggingInterceptor provideLogInterceptor(){
        return new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(4)
                .request("Request")
                .response("Response")
                .build();
    }
    private ConnectionInterceptor provideConnectionInterceptor() {
        return new ConnectionInterceptor();
    }
    /**
     * OkHttp runs application interceptors in the order they are added, so the logger sees each
     * request after the header interceptor has run. Both timeouts are 60 seconds, and cache(null)
     * turns off OkHttp's response cache.
     */
    private OkHttpClient provideOkHttpClient(LoggingInterceptor httpLoggingInterceptor) {
        return new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(provideConnectionInterceptor())
                .addInterceptor(provideHeaderInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .cache(null)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    private HeaderInterceptor provideHeaderInterceptor(){
        return new HeaderInterceptor();
    }


    private Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                // The system property gezginfest.baseUrl points the app at another server.
                .baseUrl(System.getProperty("gezginfest.baseUrl", "https://api.ticketing.example/api/v1/"))
                .client(provideOkHttpClient(provideLogInterceptor()))
                .build();
    }
}
