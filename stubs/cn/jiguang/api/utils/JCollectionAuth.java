// Stand-in for JiGuang JCore's privacy switch (cn.jiguang.api.utils.JCollectionAuth).
// The JCore SDK is not served here; the switch is kept in memory and read by the JPush stand-in.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static volatile boolean auth = true;

    /** Allows (true) or forbids (false) JiGuang SDKs to collect data and run. */
    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    /** Whether JiGuang SDKs may run (set by setAuth). */
    public static boolean getAuth(Context context) {
        return auth;
    }
}
