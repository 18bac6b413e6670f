package com.valvotra.app.smartoffice.startup

import android.content.Context
import androidx.startup.Initializer
import com.valvotra.app.smartoffice.SmartOfficeApp

/**
 * Starts the ad SDKs (GDT, CSJ, JiGuang ads) once per process, through androidx.startup, so a
 * screen that needs them can ask for them again without starting them twice.
 */
class AdsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        SmartOfficeApp.initThirdPartySdks()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
