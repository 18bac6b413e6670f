package com.valvotra.app.comm;

import android.app.Application;

/**
 * Start of the comm module (entities, DAOs, routing): hands the application context to the
 * module's AppContext, which the entities and the database read.
 */
public class CommApp {

    public static void init(Application application) {
        AppContext.init(application);
    }
}
