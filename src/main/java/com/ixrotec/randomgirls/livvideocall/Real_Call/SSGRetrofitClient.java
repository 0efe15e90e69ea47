/*
 * Lazily builds one Retrofit client with Gson conversion and RxJava 2 call adapters, and returns
 * that same instance on every later call.
 */
package com.ixrotec.randomgirls.livvideocall.Real_Call;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

public class SSGRetrofitClient {
    private static Retrofit ourInstance = null;

    public static Retrofit getInstance() {
        if (ourInstance == null) {
            ourInstance = new Retrofit.Builder()
                    .baseUrl(System.getProperty("room.baseUrl", "https://backend.example/camtalk_rtc/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }
        return ourInstance;
    }

    private SSGRetrofitClient() {
    }
}
