package util

import android.app.Application
import android.content.Context

/**
 * Holds the Application so that helpers without a Context of their own (preference delegates,
 * toasts) can reach it. SmartOfficeApp.onCreate calls [init] before any screen starts.
 */
object AppContext {

    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    /**
     * The application context; throws if [init] has not run yet.
     */
    @JvmStatic
    fun getContext(): Context =
        application ?: throw IllegalStateException("AppContext.init(Application) has not been called")

    /** True once [init] has run. */
    @JvmStatic
    fun isInitialized(): Boolean = application != null
}
