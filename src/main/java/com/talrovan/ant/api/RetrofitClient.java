/*
 * Hands out one shared Retrofit that reads replies as XML with Simple XML and returns RxJava 2
 * types from service calls.
 */
package com.talrovan.ant.api;

import com.talrovan.ant.common.AppSetting;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * The Retrofit of the web service at AppSetting.BASE_URL, made again when BASE_URL changes.
 */
public class RetrofitClient {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit getInstance() {
        // Rebuilds whenever AppSetting.BASE_URL differs from the URL used last time; Retrofit
        // objects fetched earlier keep the old URL.
        if (retrofit == null || !AppSetting.BASE_URL.equals(baseUrl)) {
            baseUrl = AppSetting.BASE_URL;
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
