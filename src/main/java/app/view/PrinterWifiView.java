/*
 * Callbacks for a view that receives a WifiListResult, the SSID and password once each is set, a
 * connected SSID, a saved PrinterWifiConfig and a DeviceStatusModel. Failures carry their
 * exception, and the password arrives as a plain String.
 */
package app.view;

import com.valvotra.app.access.common.model.entity.PrinterWifiConfig;
import com.valvotra.app.access.common.model.result.WifiListResult;
import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.http.utils.ExceptionHandler;

public interface PrinterWifiView extends BaseMvpView {
    void onWifiListLoaded(WifiListResult wifiListResult);
    void onRequestFailed(ExceptionHandler.GivenMessageException exception);
    void onWifiSsidSet(String ssid);
    void onWifiPasswordSet(String password);
    void onWifiConnected(String ssid);
    void onWifiConfigSaved(PrinterWifiConfig wifiConfig);
    void onStatusLoaded(DeviceStatusModel statusModel);
}
