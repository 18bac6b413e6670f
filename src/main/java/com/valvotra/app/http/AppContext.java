/*
 * Stores the application Context statically; getContext returns null until init has run.
 */
package com.valvotra.app.http;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
