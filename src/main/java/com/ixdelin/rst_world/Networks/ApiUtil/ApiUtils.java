package com.ixdelin.rst_world.Networks.ApiUtil;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the service for the server the session points at. baseUrl must end with "/".
 * Replies are handed to the callbacks on the main thread, which they update the screens from.
 */
public class ApiUtils {

    public static ApiService getApiService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }
}
