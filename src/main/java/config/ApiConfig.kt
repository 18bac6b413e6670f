package config

import android.os.Environment
import com.valvotra.app.smartoffice.data.bean.AppFilePreviewData
import prefs.PrefsUtils
import util.AppContext
import java.io.File

/**
 * Where the app's server and web pages live, the app's storage folders, and the links and flags
 * screens hand to each other while the app runs.
 *
 * The server base URL comes from a setting: the system property [BASE_URL_PROPERTY], else the
 * stored value [BASE_URL_KEY] in the app's preferences, else [DEFAULT_BASE_URL] (a server on this
 * machine). The API, the web pages (check-in, upgrade, docs, ...) and the maintenance notices are
 * all served under it.
 */
object ApiConfig {

    const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
    const val BASE_URL_PROPERTY = "smartoffice.baseUrl"
    const val BASE_URL_KEY = "api_base_url"
    const val AUTH_SECRET_PROPERTY = "smartoffice.authSecret"

    @JvmStatic
    val instance: ApiConfig
        get() = this

    //<editor-fold desc="Server">
    /** The configured server base URL, always ending in '/'. */
    @JvmStatic
    fun baseUrl(): String {
        val configured = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: storedBaseUrl()
            ?: DEFAULT_BASE_URL
        return if (configured.endsWith("/")) configured else "$configured/"
    }

    private fun storedBaseUrl(): String? =
        if (AppContext.isInitialized()) {
            PrefsUtils.getPrefs(AppContext.getContext()).getString(BASE_URL_KEY, null)?.takeIf { it.isNotBlank() }
        } else null

    /** Points the app at another server (stored, so it holds across restarts). */
    @JvmStatic
    fun setBaseUrlSetting(url: String) {
        PrefsUtils.putString(AppContext.getContext(), BASE_URL_KEY, url)
    }

    @get:JvmName("baseUrlValue")
    val baseUrl: String get() = baseUrl()
    val BASE_URL: String get() = baseUrl()
    @JvmStatic fun getBaseUrl(): String = baseUrl()
    @JvmStatic fun getHostUrl(): String = baseUrl()
    @JvmStatic fun apiHost(): String = baseUrl()
    @JvmStatic fun getServerCommonHost(): String = baseUrl()
    fun url(): String = maintenanceUrl()
    fun about(): String = webBaseUrl()

    /** Web pages (check-in, door, docs, TV pages) are served by the same server. */
    @JvmStatic fun webBaseUrl(): String = baseUrl()
    @get:JvmName("webBaseUrlValue")
    val webBaseUrl: String get() = webBaseUrl()
    @JvmStatic fun getWebBaseUrl(): String = webBaseUrl()
    @JvmStatic fun checkInBaseUrl(): String = webBaseUrl()
    @JvmStatic fun docBaseUrl(): String = webBaseUrl()
    @JvmStatic fun bgyWebUrl(): String = webBaseUrl()
    @JvmStatic fun getQtWebUrl(): String = webBaseUrl()
    @JvmStatic fun getMeetTcTvWeb(): String = webBaseUrl() + "meet/tv/index.html"
    @JvmStatic fun getQdTvWeb(): String = webBaseUrl() + "checkin2/tv/index.html"
    @JvmStatic fun visouHost(): String = webBaseUrl() + "visou/"

    /** Maintenance notices are "<maintenanceUrl><groupCode>.json", at the server's root. */
    @JvmStatic fun maintenanceUrl(): String = baseUrl()
    val maintenanceUrl: String get() = maintenanceUrl()
    @JvmStatic fun getMaintenanceBaseUrl(): String = maintenanceUrl()

    /** The web sign-in page; the encrypted sign-in request is appended to it. */
    val authBaseUrl: String get() = webBaseUrl() + "eplus/auth?data="

    /** The 16-byte key the web sign-in request is encrypted with. */
    val authSecretKey: String
        get() = System.getProperty(AUTH_SECRET_PROPERTY)?.takeIf { it.length == 16 } ?: "smartofficeauth1"
    //</editor-fold>

    //<editor-fold desc="Storage">
    /** The app's own folder on shared storage (the app files folder if there is none). */
    object Storage {
        fun dirPath(): String {
            val context = AppContext.getContext()
            return (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
        }
    }

    val storage: Storage get() = Storage

    /** Files downloaded for preview and sharing. */
    @JvmStatic fun downloadDir(): String = ensureDir(
        AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(Storage.dirPath(), "download")
    )
    val downloadDir: String get() = downloadDir()

    /**
     * Local images and files (cropped images, pictures taken for web pages), outside the cache
     * folder: "clear cache" keeps them, "clear files" deletes them.
     */
    @JvmStatic fun cachePath(): String = ensureDir(File(Storage.dirPath(), "files"))
    @JvmStatic fun getCachePath(): String = cachePath()
    @JvmStatic fun uploadUrl(): String = cachePath()

    private fun ensureDir(dir: File): String {
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }
    //</editor-fold>

    //<editor-fold desc="Links handed between screens">
    /** The app link a deep link, a banner or an app tile asked to open; the app dialog opens it. */
    var pendingJumpUrl: String? = null
        private set

    @JvmStatic fun setJumpUrl(url: String?) { pendingJumpUrl = url }
    @JvmStatic fun setDeepLinkUrlValue(url: String?) = setJumpUrl(url)
    @JvmStatic fun setPendingUrl(url: String?) = setJumpUrl(url)
    @JvmStatic fun setUrl(url: String?) = setJumpUrl(url)
    @JvmStatic fun setAppUrl(url: String?) = setJumpUrl(url)
    @JvmStatic fun openUrl(url: String?) = setJumpUrl(url)
    @JvmStatic fun openUri(url: String?) = setJumpUrl(url)
    @JvmStatic fun openLink(url: String?) = setJumpUrl(url)
    @JvmStatic fun openJumpLink(url: String?) = setJumpUrl(url)
    @JvmStatic fun jumpTo(url: String?) = setJumpUrl(url)

    private var pendingLoginRoute = ""

    /** A route to open once the login screen is shown again ("" = none). */
    @JvmStatic fun getPendingLoginRoute(): String = pendingLoginRoute
    @JvmStatic fun setPendingLoginRoute(route: String) { pendingLoginRoute = route }

    /** The device group the home screen should show first (set when a device was opened). */
    var targetGroupCode: String? = null
    @JvmStatic fun saveGroupCode(groupCode: String?) { targetGroupCode = groupCode }

    /** The group code of the device just bound. */
    var apiProjectAuth: String? = null
    var isBindOrAddDevice = false

    /** A notice that arrived by push and waits to be shown on the home screen. */
    var pendingNotice: String? = null

    /** A previewed file the user chose to print, waiting for the printer home page. */
    var pendingPrintTask: AppFilePreviewData? = null

    /** Hands [task] to the printer home page, which prints it when it opens. */
    fun print(task: AppFilePreviewData) {
        pendingPrintTask = task
    }

    /** Whether the home ad was closed this session (null once its dialog is dismissed). */
    var closeAd: Boolean? = null
    var hasCheckedUpgrade = false
    var isHomeHelpDismissed = false

    /** Values shown by app-wide dialogs: [AppValues.appMsg] is the last pushed message. */
    class AppValues {
        var appMsg: String = ""
    }

    val value = AppValues()

    /** Organisation size codes and their labels. */
    val sizeMap: Map<String, String> get() = Constant.GROUP_SIZE
    //</editor-fold>
}
