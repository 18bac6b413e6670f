/*
 * Builds and caches Retrofit service instances. createService and createServiceWithTimeout look up
 * a Retrofit per service interface and timeout flag in two caches. On a miss they build one from
 * the interface's BASE_URL constant or the configured default. createGsonService builds a fresh,
 * uncached one on each call. Every client resolves hosts through IPv4FirstDns; the two cached
 * paths share one disk cache and the Gson path has none. The static fields initialize at class
 * load and read AppContext, so AppContext.init must run before this class is first used.
 */
package com.valvotra.app.http;

import android.text.TextUtils;

import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.utils.JsonUtils;
import com.ding.library.HttpInterceptor;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.interceptor.CacheInterceptor;
import app.interceptor.RequestInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private static final long SHORT_TIMEOUT_SECONDS = 10;
    private static final long LONG_TIMEOUT_SECONDS = 60;
    /**
     * Cache for showTimeOutException false, keyed by service interface; longRetrofitMap holds the
     * true case.
     */
    private static Map<Class, Retrofit> retrofitMap = Collections.synchronizedMap(new HashMap<Class, Retrofit>());
    private static Map<Class, Retrofit>  longRetrofitMap = Collections.synchronizedMap(new HashMap<Class, Retrofit>());
    /**
     * Last base URL resolved per service by the cached create methods, read back by getBaseUrlFor.
     */
    private static  Map<Class,String>  baseUrlMap = Collections.synchronizedMap(new HashMap<Class, String>());
    /**
     * Evaluated when the class loads; with AppContext uninitialized, getContext returns null and
     * class initialization fails.
     */
    private static File cacheDir = new File(AppContext.getContext().getCacheDir().getAbsolutePath(), "DeliAssistantCache");
    /**
     * 10485760 bytes is 10 × 1024 × 1024, a 10 MiB limit shared by both cached client kinds.
     */
    private static Cache cache = new Cache(cacheDir, 10485760L);//设置缓存10M

    public static String getBaseUrl() {
        return config.ApiConfig.getBaseUrl();
    }

    /**
     * 提供静态内部类实现单例
     */
    private static class InstanceHolder {
        /**
         * The holder class loads only on the first getInstance call, which gives lazy, thread-safe
         * creation without locking.
         */
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns a service proxy. The first lookup runs without a lock. On a miss the lookup repeats
     * inside the class lock, so two threads cannot both build and store a Retrofit for the same
     * service and flag.
     */
    public <S> S createService(final Class<S> service, boolean showTimeOutException) {
        Retrofit retrofit = findRetrofit(service, showTimeOutException);
        String baseUrl = "";
        try {
            // getField finds the public constant an interface declares; a missing field throws and
            // is logged, leaving the URL empty. The argument to get is ignored for a static field.
            Field field = service.getField("BASE_URL");
            baseUrl = (String) field.get(field);
        } catch (Exception e) {
            Logger.w("Not custom BASE_URL");
        }
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = getBaseUrl();
        }
        // Recorded on every call, but a cached Retrofit keeps the URL it was built with.
        baseUrlMap.put(service,baseUrl);

        if (retrofit == null) {
            synchronized (RetrofitManager.class) {
                retrofit = findRetrofit(service, showTimeOutException);
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder()
                            .baseUrl(baseUrl)//设置 baseUrl
                            .client(buildClient(showTimeOutException))
                            .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    retrofit = builder.build();
                    // true selects the 60-second client and cache; false selects the 10-second
                    // one.
                    if (showTimeOutException) longRetrofitMap.put(service, retrofit);
                    else  retrofitMap.put(service, retrofit);
                }
            }
        }
        return retrofit.create(service);
    }

    /**
     * Shares both caches with createService, so timeOutTime only takes effect when no Retrofit
     * exists yet for this service and flag. For example, after createService(Api, false), a later
     * call with false and 30 reuses the 10-second client.
     */
    public <S>  S createServiceWithTimeout(final Class<S> service, boolean showTimeOutException,int timeOutTime) {
        Retrofit retrofit = findRetrofit(service, showTimeOutException);
        String baseUrl = "";
        try {
            Field field = service.getField("BASE_URL");
            baseUrl = (String) field.get(field);
        } catch (Exception e) {
            Logger.w("Not custom BASE_URL");
        }
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = getBaseUrl();
        }
        baseUrlMap.put(service,baseUrl);

        if (retrofit == null) {
            synchronized (RetrofitManager.class) {
                retrofit = findRetrofit(service, showTimeOutException);
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder()
                            .baseUrl(baseUrl)//设置 baseUrl
                            .client(buildClientWithTimeout(showTimeOutException,timeOutTime))
                            .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    retrofit = builder.build();
                    if (showTimeOutException) longRetrofitMap.put(service, retrofit);
                    else  retrofitMap.put(service, retrofit);
                }
            }
        }
        return retrofit.create(service);
    }

    /**
     * Builds a new Retrofit on every call and records nothing in baseUrlMap, so getBaseUrlFor
     * reports the default for such services unless a cached method resolved them. Uses Gson's
     * default configuration instead of the JsonUtils instance.
     */
    public <S> S createGsonService(final Class<S> service){
        String baseUrl = "";
        try {
            Field field = service.getField("BASE_URL");
            baseUrl = (String) field.get(field);
        } catch (Exception e) {
            Logger.w("Not custom BASE_URL");
        }
        if (TextUtils.isEmpty(baseUrl)) { baseUrl = getBaseUrl(); }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)//设置 baseUrl
                .client(buildGsonClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);

    }

    /**
     * Only the map matching the flag is consulted; a service cached under the other flag still
     * yields null.
     */
    private Retrofit findRetrofit(Class service, boolean showTimeOutException) {
        if (showTimeOutException) {
            if (longRetrofitMap.containsKey(service)) return longRetrofitMap.get(service);
        } else {
            if (retrofitMap.containsKey(service)) return retrofitMap.get(service);
        }
        return null;
    }
    /**
     * Falls back to the configured default for a service that no cached create method has
     * resolved.
     */
    public static String getBaseUrlFor(Class service) {
        String baseUrl = baseUrlMap.get(service);
        if (baseUrl == null) baseUrl = getBaseUrl();
        return baseUrl;
    }

    /**
     * 构建Client
     */
    private OkHttpClient buildClient(boolean showTimeOutException) {
        // Application interceptors run in the order added: RequestInterceptor, logging (10-second
        // client only), CacheInterceptor, then HttpInterceptor.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.dns(new IPv4FirstDns());
        clientBuilder.addInterceptor(new RequestInterceptor(showTimeOutException));
        // 应用拦截器
        if (!showTimeOutException){
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // Bodies are logged only in debug builds; other builds keep the interceptor at NONE.
            if (BuildConfig.BUILD_TYPE.equals("debug")) {
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//请求,响应行+头+体
            } else {
                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
            clientBuilder.addInterceptor(interceptor);
        }

        CacheInterceptor cacheInterceptor = new CacheInterceptor();
        clientBuilder.addInterceptor(cacheInterceptor);

        // showTimeOutException true gives 60 seconds for connect, write and read; false gives 10.
        if (showTimeOutException) {
            clientBuilder.connectTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            clientBuilder.readTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } else {
            clientBuilder.connectTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            clientBuilder.readTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        }
        HttpInterceptor uploadInterceptor = new HttpInterceptor();
        clientBuilder.addInterceptor(uploadInterceptor);
        // Both cached client kinds write to this same 10 MiB cache directory.
        clientBuilder.cache(cache);
        return clientBuilder.build();
    }
    private OkHttpClient buildClientWithTimeout(boolean showTimeOutException,int timeOutTime) {
        // Differs from buildClient: there is no RequestInterceptor, HttpInterceptor runs before
        // CacheInterceptor, and every timeout is timeOutTime seconds.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.dns(new IPv4FirstDns());
        // 应用拦截器
        if (!showTimeOutException){
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            if (BuildConfig.BUILD_TYPE.equals("debug")) {
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//请求,响应行+头+体
            } else {
                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
            clientBuilder.addInterceptor(interceptor);
        }
        HttpInterceptor uploadInterceptor = new HttpInterceptor();
        clientBuilder.addInterceptor(uploadInterceptor);

        CacheInterceptor cacheInterceptor = new CacheInterceptor();
        clientBuilder.addInterceptor(cacheInterceptor);

        clientBuilder.connectTimeout(timeOutTime, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(timeOutTime, TimeUnit.SECONDS);
        clientBuilder.readTimeout(timeOutTime, TimeUnit.SECONDS);

        clientBuilder.cache(cache);
        return clientBuilder.build();
    }

    private OkHttpClient buildGsonClient() {
        // Always logs (level by build type), adds no RequestInterceptor, uses 10-second timeouts
        // and has no disk cache.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.dns(new IPv4FirstDns());
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//请求,响应行+头+体
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        clientBuilder.addInterceptor(interceptor);
        HttpInterceptor uploadInterceptor = new HttpInterceptor();
        clientBuilder.addInterceptor(uploadInterceptor);

        CacheInterceptor cacheInterceptor = new CacheInterceptor();
        clientBuilder.addInterceptor(cacheInterceptor);

        clientBuilder.connectTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        clientBuilder.readTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        return clientBuilder.build();
    }

}
