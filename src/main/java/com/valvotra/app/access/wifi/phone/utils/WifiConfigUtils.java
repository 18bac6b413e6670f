/*
 * Reaches the system WifiManager through the application context on every call, so the class holds
 * no state. getScanResults and filterScanResults give the list of networks, and getCipherType
 * picks a cipher from a result's capabilities. getSavedConfig looks up the phone's saved entry,
 * createConfig builds a new one, and connect adds the configuration when needed and enables it.
 * SSIDs and keys are wrapped in double quotes, the form WifiConfiguration uses for text values.
 */
package com.valvotra.app.access.wifi.phone.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The phone's Wi-Fi through WifiManager: switch it on and off, read the scan results, and join a
 * network with a saved or a new configuration.
 */
@SuppressWarnings("deprecation")
@SuppressLint("MissingPermission")
public final class WifiConfigUtils {

    /**
     * NOPASS is for open networks, and WEP and WPA are the two key types createConfig fills in.
     */
    public enum WifiCipher {
        WIFICIPHER_NOPASS, WIFICIPHER_WEP, WIFICIPHER_WPA
    }

    private WifiConfigUtils() {
    }

    /**
     * The application context keeps a short-lived Context, such as an Activity, from being held by
     * the system service.
     */
    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiOpened(Context context) {
        return wifi(context).isWifiEnabled();
    }

    public static void openWifi(Context context) {
        if (!isWifiOpened(context)) {
            // setWifiEnabled is deprecated, and on newer Android versions it does not switch Wi-Fi
            // for ordinary apps.
            wifi(context).setWifiEnabled(true);
        }
    }

    public static void closeWifi(Context context) {
        if (isWifiOpened(context)) {
            wifi(context).setWifiEnabled(false);
        }
    }

    public static WifiInfo getWifiInfo(Context context) {
        return wifi(context).getConnectionInfo();
    }

    public static List<ScanResult> getScanResults(Context context) {
        List<ScanResult> results = wifi(context).getScanResults();
        // A null list from the system becomes an empty one, so callers can loop without a null
        // check.
        return results == null ? new ArrayList<ScanResult>() : results;
    }

    /** Drops hidden networks and keeps the strongest result of each name. */
    public static List<ScanResult> filterScanResults(List<ScanResult> scanResults) {
        // LinkedHashMap keeps each name at the position of its first result, so the output follows
        // scan order.
        Map<String, ScanResult> byName = new LinkedHashMap<>();
        if (scanResults != null) {
            for (ScanResult result : scanResults) {
                // Drops null results and results with an empty SSID, which is what hidden networks
                // report.
                if (result == null || TextUtils.isEmpty(result.SSID)) {
                    continue;
                }
                ScanResult known = byName.get(result.SSID);
                // Keeps the higher level in dBm. Given -70 and -50 for the same name, -50 wins.
                if (known == null || known.level < result.level) {
                    byName.put(result.SSID, result);
                }
            }
        }
        return new ArrayList<>(byName.values());
    }

    /** Signal strength in dBm as a level 0 (weak) to 4 (strong). */
    public static int convertLevel(int rssi) {
        // Five levels give values from 0 to 4, and -100 dBm or weaker maps to 0.
        return WifiManager.calculateSignalLevel(rssi, 5);
    }

    /** The cipher of a network from its capabilities ("[WPA2-PSK-CCMP]" or a formatted "WPA2"). */
    public static WifiCipher getCipherType(String capabilities) {
        // Upper-casing with Locale.ROOT keeps matching independent of the phone's language. Null
        // becomes empty and so yields NOPASS.
        String cap = capabilities == null ? "" : capabilities.toUpperCase(Locale.ROOT);
        // WPA, PSK and SAE are checked before WEP, so a string naming both counts as WPA.
        // "[WPA2-PSK-CCMP][ESS]" gives WPA, "[WEP][ESS]" gives WEP, and "[ESS]" gives NOPASS.
        if (cap.contains("WPA") || cap.contains("PSK") || cap.contains("SAE")) {
            return WifiCipher.WIFICIPHER_WPA;
        }
        if (cap.contains("WEP")) {
            return WifiCipher.WIFICIPHER_WEP;
        }
        return WifiCipher.WIFICIPHER_NOPASS;
    }

    /** The phone's saved configuration of the network, or null. */
    public static WifiConfiguration getSavedConfig(String ssid, Context context) {
        List<WifiConfiguration> configs;
        try {
            configs = wifi(context).getConfiguredNetworks();
        } catch (SecurityException e) {
            return null;
        }
        if (configs == null) {
            return null;
        }
        // Saved SSIDs are stored in quotes, so the name is quoted before comparing: MyNet is
        // matched as "MyNet".
        String quoted = quote(ssid);
        for (WifiConfiguration config : configs) {
            if (quoted.equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }

    public static WifiConfiguration createConfig(String ssid, String password, WifiCipher cipher) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quote(ssid);
        // A null cipher is treated as an open network.
        switch (cipher == null ? WifiCipher.WIFICIPHER_NOPASS : cipher) {
            case WIFICIPHER_WEP:
                // The WEP key goes in slot 0, with shared-key authentication and key management
                // NONE.
                config.wepKeys[0] = quote(password);
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                break;
            case WIFICIPHER_WPA:
                // A quoted preSharedKey is read as a text passphrase rather than a hex key.
                config.preSharedKey = quote(password);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                break;
            default:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }
        return config;
    }

    /** Joins the network of the configuration; true when the system accepted the request. */
    public static boolean connect(WifiConfiguration config, Context context, String ssid) {
        if (config == null) {
            return false;
        }
        WifiManager manager = wifi(context);
        // A networkId other than -1 means the configuration is already known to the system, so it
        // is reused. Otherwise addNetwork saves it and returns its new id, or -1 on failure.
        int networkId = config.networkId != -1 ? config.networkId : manager.addNetwork(config);
        if (networkId == -1) {
            return false;
        }
        // enableNetwork with true asks the system to prefer this network over the others.
        // reconnect runs only if that succeeds, and the result is true only when both succeed.
        return manager.enableNetwork(networkId, true) && manager.reconnect();
    }

    /**
     * Adds quotes unless the text already starts with one, so abc becomes "abc". Null is treated
     * as empty text, giving just the two quote marks.
     */
    private static String quote(String text) {
        String value = text == null ? "" : text;
        return value.startsWith("\"") ? value : "\"" + value + "\"";
    }
}
