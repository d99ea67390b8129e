/*
 * Holds one shared Retrofit instance built with a plain OkHttpClient, RxJava call adapters and a
 * Gson converter. init sets the base address and drops any existing instance; getFactory builds
 * the instance on first use after that. Both methods are synchronized on the class, so init and
 * lazy creation do not overlap.
 */
package com.calmeto.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

// Builds the Retrofit API interfaces. The app sets the server address once with init().
public class ApiFactory {

    private static String baseUrl;
    private static ApiFactory factory;

    private final Retrofit retrofit;

    private ApiFactory(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Discarding the instance makes the next getFactory build a new Retrofit for the new address;
     * clients created earlier keep the old address.
     */
    public static synchronized void init(String url) {
        baseUrl = url;
        factory = null;
    }

    public static synchronized ApiFactory getFactory() {
        if (factory == null) {
            // init must run first: Retrofit.Builder rejects a null base URL, and it also rejects
            // one whose path does not end in "/".
            factory = new ApiFactory(baseUrl);
        }
        return factory;
    }

    public <A> A create(Class<A> api) {
        // Every call returns a new proxy for the interface, backed by the shared Retrofit.
        return retrofit.create(api);
    }
}
