package com.valvotra.app.commom;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.util.UUID;

/**
 * Values shared by the app's modules.
 */
public class AppConstants {
    /** Root folder of the app's files on shared storage. */
    public static final String BASE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartOffice/";

    /** The cloud API's base URL: config.ApiConfig's setting, read when the app starts. */
    public static final String BASE_URL = config.ApiConfig.getBaseUrl();
    /** Where files are uploaded and previewed: the cloud API itself. */
    public static final String FILE_SERVER_URL = BASE_URL;

    private static String clientId;

    /**
     * This installation's client id, sent with every request (header client_id): made once and
     * kept in the app's preferences.
     */
    public static synchronized String getClientId() {
        if (clientId == null) {
            Context context = com.valvotra.app.http.AppContext.getContext();
            SharedPreferences prefs = context == null ? null
                    : context.getSharedPreferences("app_constants", Context.MODE_PRIVATE);
            String id = prefs == null ? null : prefs.getString("client_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) prefs.edit().putString("client_id", id).apply();
            }
            clientId = id;
        }
        return clientId;
    }

    /**
     * Scope of the code map (globalconfig codeMap/all/scope) the company forms read: the industries.
     */
    public static String getDictScope() {
        return "industry";
    }

    /** The system-closing notice, a JSON file at the server's root ("?<time>" is added per request). */
    public static final String CLOSE_NOTIFY_URL = BASE_URL + "close_notify.json";
    /** Set once the precise-location explanation has been shown in this process. */
    public static boolean locationDialogShown;
    /** Set when the user declined precise location (read to skip location features). */
    public static boolean locationPermissionDeclined;

    /** Whether a user is signed in (cleared on logout). */
    public static boolean loggedIn;

    /** Local files (pictures, documents) the app keeps on shared storage; emptied by "clear files". */
    public static final String LOCAL_FILE_DIR = BASE_DIR + "files/";

    /** Root of the help site (user manuals and common questions). */
    public static final String HELP_BASE_URL = "https://h5.example/help/";

    /** Set once the user has answered this process's update prompt (updated or declined); cleared when the update's download fails. */
    public static boolean isUpdateHandled;

    /** Set while an update package is downloading in the background. */
    public static boolean isDownloading;

    /** Set while the service notice (maintenance announcement) dialog is showing. */
    public static boolean isNoticeShowing;
    /** Where pictures picked for a web page are copied to before their paths go to the page. */
    public static final String SAVE_DIR = BASE_DIR + "photos";

    /**
     * Whether a web API answers at once that the permission is missing when it has to ask for it;
     * off: the answer comes after the user's choice in the permission dialog.
     */
    public static boolean reportPermissionDenied;

    /** The community (shop) web page the community screen opens when it is given no page. */
    public static final String COMMUNITY_URL = "https://h5.example/community/index.html";

    /** Whether the user belongs to an organisation (cleared when the user leaves one). */
    public static boolean hasJoinedGroup;

    /** Product group of the cloud printers: used personally, they are set up by the H5 guide instead of being bound. */
    public static final String CLOUD_PRINT_GROUP_ID = "printer";

    /** The kind of client the operations server picks ads and banners for. */
    public static String getClientType() {
        return "android";
    }

    /** Set once the home page's pop-up ad has been shown in this process. */
    public static boolean popupAdShown;

    /** Set once the home page has said that the printer a link named is not in the organisation. */
    public static boolean printerMissingShown;

    /**
     * Set by a sign-in after which the home page may lead a user without an organisation to the
     * invitations waiting for the signed-in phone number (first-use guidance).
     */
    public static boolean guidanceLogin;
}
