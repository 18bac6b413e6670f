package com.valvotra.app.deiui

import android.app.Application
import android.content.Context

/**
 * Start of the DeiUI kit: keeps the application context for its views and dialogs.
 */
object DeiuiApp {
    lateinit var context: Context
        private set

    fun init(application: Application) {
        context = application.applicationContext
    }
}
