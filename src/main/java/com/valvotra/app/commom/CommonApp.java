package com.valvotra.app.commom;

import android.app.Application;
import android.content.Context;

/**
 * Start of the common module: keeps the application context for the module's helpers.
 */
public class CommonApp {
    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
