// Stand-in for the Beizi ad SDK (com.beizi.fusion), which is not available here. There is no ad
// server: every load reports that no ad came (no fill), on the main looper.
// What the app allows the SDK to read (location, phone state, OAID, ...).
package com.beizi.fusion;

public class BeiZiCustomController {
    public boolean isCanUseLocation() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseOaid() { return true; }
    public boolean isCanUseGaid() { return true; }
    public boolean isCanUseAppList() { return true; }
    public String getDevOaid() { return null; }
}
