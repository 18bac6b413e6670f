package app.ble;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's installed version, and how another version compares with it.
 */
public class PackageInfoHelper {

    /** How the installed version compares with the one asked about. */
    public enum VersionCompareResult {
        CURRENT_SMALL, EQUAL, CURRENT_LARGE
    }

    private static volatile PackageInfoHelper instance;
    private final Context context;

    private PackageInfoHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PackageInfoHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PackageInfoHelper.class) {
                if (instance == null) instance = new PackageInfoHelper(context);
            }
        }
        return instance;
    }

    /** versionName of the installed package, or "" when it cannot be read. */
    public String getVersionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Compares the installed version with [version], dotted number by dotted number. */
    public VersionCompareResult compareVersion(String version) {
        String[] current = getVersionName().split("\\.");
        String[] other = (version == null ? "" : version).split("\\.");
        for (int i = 0; i < Math.max(current.length, other.length); i++) {
            int c = i < current.length ? number(current[i]) : 0;
            int o = i < other.length ? number(other[i]) : 0;
            if (c != o) return c < o ? VersionCompareResult.CURRENT_SMALL : VersionCompareResult.CURRENT_LARGE;
        }
        return VersionCompareResult.EQUAL;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
