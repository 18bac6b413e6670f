/*
 * Keeps the application Context in a static field; getContext returns null until init runs.
 */
package com.valvotra.app.comm;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
