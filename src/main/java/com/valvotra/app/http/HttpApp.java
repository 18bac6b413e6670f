package com.valvotra.app.http;

import android.app.Application;

/**
 * Start of the HTTP module: hands the application context to the module's AppContext.
 */
public class HttpApp {
    public static void init(Application application) {
        AppContext.init(application);
    }
}
