/*
 * Stand-in for com.ding.library.HttpInterceptor, an OkHttp interceptor of a network-capture
 * library that no registry serves. Only what RetrofitManager uses: a no-argument constructor and
 * the Interceptor contract. It keeps the last exchanges (method, URL, status, milliseconds) in
 * memory, as a capture tool shows them.
 */
package com.ding.library;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptor implements Interceptor {

    private static final int KEPT = 100;
    private static final Deque<String> RECORDS = new ArrayDeque<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        String line = request.method() + " " + request.url();
        try {
            Response response = chain.proceed(request);
            record(line + " -> " + response.code() + " (" + (System.nanoTime() - start) / 1_000_000 + " ms)");
            return response;
        } catch (IOException e) {
            record(line + " -> " + e);
            throw e;
        }
    }

    private static synchronized void record(String line) {
        RECORDS.addLast(line);
        while (RECORDS.size() > KEPT) RECORDS.removeFirst();
    }

    /** The captured exchanges, oldest first. */
    public static synchronized List<String> records() {
        return new ArrayList<>(RECORDS);
    }
}
