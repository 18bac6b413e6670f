package app.ble;

import android.os.Build;

/**
 * The phone's model and Android release, as sent in the User-Agent.
 */
public class DeviceUtils {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }
}
