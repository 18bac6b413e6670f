package com.valvotra.app.smartoffice

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric calls this as each test's set-up begins, while the last test's application is still
 * in place. A test can end with requests to the stand-in still open; their answers reach the main
 * loop later, and the set-up runs that loop once before the new application exists, so a screen's
 * answer would run with none. This runs them first: it waits until no HTTP call is open and the
 * main loop has stayed idle for a moment, running the loop as the tests' await does (at most ten
 * seconds).
 */
class LeftoverWorkPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (RuntimeEnvironment.getActivityThread() == null) return // the first test of this run
        val mainLooper = shadowOf(Looper.getMainLooper())
        var quietSince = System.currentTimeMillis()
        CloudSession.await {
            if (!mainLooper.isIdle || callsInFlight()) quietSince = System.currentTimeMillis()
            (System.currentTimeMillis() - quietSince > 200).takeIf { it }
        }
    }

    private fun callsInFlight() = Thread.getAllStackTraces().values.any { stack ->
        stack.any { it.className.startsWith("okhttp3.internal.connection.RealCall") }
    }
}
