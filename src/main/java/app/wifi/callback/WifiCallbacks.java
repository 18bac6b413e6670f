/*
 * Groups two listener interfaces for Wi-Fi setup results and holds no state of its own.
 */
package app.wifi.callback;

import com.valvotra.app.access.common.model.entity.PrinterWifiConfig;
import com.valvotra.app.access.common.model.result.WifiConfigInfoResult;
import com.valvotra.app.access.common.model.result.WifiListResult;

public class WifiCallbacks {
    /**
     * onConnect reports the network and its passwords, onSaved reports the target SSID and MAC,
     * and onFailed carries an error message.
     */
    public interface ConnectCallback {
        void onConnect(String ssid, String normalPassword, String capabilities, String deviceSecurityPassword);
        void onSaved(String targetSsid, String mac);
        void onFailed(String error);
    }

    public interface WifiCallback {
        void onComplete();
        void onConnected(String mac);
        void onDisconnected(String mac);
        void onWifiList(WifiListResult wifiListResult);
        void onConfigInfo(WifiConfigInfoResult wifiConfigInfoResult);
        void onError(String errorMsg);
        void onPrinterConfig(PrinterWifiConfig printerWifiConfig);
    }
}
