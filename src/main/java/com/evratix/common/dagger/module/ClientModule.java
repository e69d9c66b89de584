/*
 * A Dagger module for the HTTP stack, built as a chain. The app's cache directory gives the cache
 * folder, which gives a size-limited Cache; the cache and the app's interceptor give the
 * OkHttpClient; and the client, the parsed base URL and a Gson give the Retrofit. Each is a
 * singleton, so all Retrofit services share one client and one cache.
 */
package com.evratix.common.dagger.module;

import android.app.Application;

import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP stack: an OkHttp client with a disk cache, and a Retrofit on the base URL that
 * the app passes in, answering with rx Observables parsed by Gson.
 */
@Module
public class ClientModule {

    private static final int TIME_OUT_SECONDS = 10;
    /**
     * 10 MiB, that is 10 × 1024 × 1024 = 10,485,760 bytes on disk.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    private final HttpUrl mBaseUrl;
    private final Interceptor mInterceptor;

    /**
     * @param baseUrl     the server's address, read from the app's settings; it must parse as a URL
     * @param interceptor the app's work on each request (e.g. the logged-in user's token)
     */
    public ClientModule(String baseUrl, Interceptor interceptor) {
        this.mInterceptor = interceptor;
        // Parsing in the constructor makes a malformed URL fail when the module is created, not on
        // the first request.
        this.mBaseUrl = HttpUrl.parse(baseUrl);
        if (mBaseUrl == null) {
            throw new IllegalArgumentException("Not a base URL: " + baseUrl);
        }
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        return mBaseUrl;
    }

    @Singleton
    @Provides
    File provideCacheFile(Application application) {
        return new File(application.getCacheDir(), "http");
    }

    @Singleton
    @Provides
    Cache provideCache(File cacheFile) {
        return new Cache(cacheFile, HTTP_CACHE_SIZE);
    }

    @Singleton
    @Provides
    Interceptor provideInterceptor() {
        return mInterceptor;
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(Cache cache, Interceptor interceptor) {
        // Connect and read each time out after 10 seconds. The interceptor is added as a network
        // interceptor, so it runs only for requests that go to the network, not for responses
        // served from the cache.
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .cache(cache)
                .addNetworkInterceptor(interceptor)
                .build();
    }

    @Singleton
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient client, HttpUrl baseUrl, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
