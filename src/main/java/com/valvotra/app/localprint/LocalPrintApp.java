package com.valvotra.app.localprint;

import android.app.Application;
import android.content.Context;

/**
 * Start of the local printing module: keeps the application context that print jobs use for
 * their working folders.
 */
public class LocalPrintApp {
    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
