package com.valvotra.app.comm;

import android.app.Application;
import android.content.Context;

/**
 * Start of the comm module (entities, DAOs, routing): keeps the application context and hands it
 * to the module's AppContext, which the entities and the database read.
 */
public class CommApp {
    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
        AppContext.init(application);
    }

    public static Context getContext() {
        return sContext;
    }
}
