package com.valvotra.app.http.utils;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a URL's bytes (an image to save, for example) as an Observable that emits them once.
 */
public class HttpDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public Observable<byte[]> downloadBytes(String url) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " at " + url);
                }
                return body.bytes();
            }
        });
    }
}
