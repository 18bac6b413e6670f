/*
 * Keeps an in-memory list of nearby Wi-Fi networks as WifiBean entries and keeps each entry's
 * connection state in step with system broadcasts. After registerReceiver, the inner receiver
 * rebuilds the list when Wi-Fi turns on or new scan results arrive. On connection changes it moves
 * the current network to the front, marked connected or connecting. scanWifiList, refreshWifiList
 * and getWifiBean fill the same list on demand, and connectWifi and isWifiConnected only read it,
 * so they find nothing until one of those has run.
 */
package com.valvotra.app.access.wifi.phone.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.valvotra.app.access.R;
import com.valvotra.app.access.common.model.entity.WifiBean;

import util.NetworkUtils;
import app.wifi.connect.WifiConnectState;
import app.wifi.dialog.WifiPasswordDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wifi搜索工具类
 */
public class WifiSearchUtils {

    private static final String TAG = "WifiSearchUtils";
    /**
     * Holds only the receiver made by the latest registerReceiver call, and that is the one
     * unregisterReceiver releases.
     */
    private WifiBroadcastReceiver wifiReceiver;
    /**
     * Single list shared by every method and the receiver. It is cleared and refilled in place, so
     * a reference returned by getWifiList or scanWifiList stays live and changes under the caller.
     */
    private List<WifiBean> wifiList = new ArrayList<WifiBean>();
    // 0: 无, 1: 已连接, 2: 正在连接
    private int connectState = 0;


    /**
     * Must be paired with unregisterReceiver on the same context; until this runs, the list
     * changes only through explicit scan or refresh calls.
     */
    public void registerReceiver(Context context) {
        wifiReceiver = new WifiBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//监听WiFi打开与关闭
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION); //监听WiFi连接状态
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);//监听网络列表变化的广播
        context.registerReceiver(wifiReceiver, intentFilter);
    }

    public void unregisterReceiver(Context context) {
        // Guards against unregistering when registerReceiver was never called.
        if (wifiReceiver != null)
            context.unregisterReceiver(wifiReceiver);
    }

    public boolean isWifiEnabled(Context context) {
        return WifiConfigUtils.isWifiOpened(context);
    }

    /**
     * 打开wifi
     */
    public void openWifi(Context context) {
        WifiConfigUtils.openWifi(context);
    }

    /**
     * 关闭wifi
     */
    public void closeWifi(Context context) {
        WifiConfigUtils.closeWifi(context);
    }

    /**
     * connect wifi
     */
    public boolean connectWifi(Context mContext, String wifiName) {
        // Matching is done only against cached entries, so with no earlier scan or refresh this
        // returns false.
        if (null == wifiList || wifiList.size() <= 0) {
            return false;
        }
        // A network already marked connected short-circuits; this check needs an exact
        // quote-stripped name, while the loop below matches by substring.
        if (isWifiConnected(wifiName)) {
            return true;
        }

        for (int i = 0; i < wifiList.size(); i++) {
            WifiBean wifiBean = wifiList.get(i);
            // Picks the first entry whose name contains wifiName (so "Office" also hits
            // "Office-5G") and whose state is connected or disconnected; entries in the connecting
            // state are skipped.
            if (wifiBean.getWifiName().contains(wifiName)
                    && (wifiBean.getState().equals(WifiConnectState.WIFI_STATE_DISCONNECT.getValue())
                    || wifiBean.getState().equals(WifiConnectState.WIFI_STATE_CONNECT.getValue()))) {
                // Capabilities hold the label produced by getSecurityType; open networks connect
                // directly, and secured ones go to the password dialog.
                if (WifiConfigUtils.getCipherType(wifiBean.getCapabilities()) == WifiConfigUtils.WifiCipher.WIFICIPHER_NOPASS) {
                    //已保存过的wifi信息
                    WifiConfiguration config = WifiConfigUtils.getSavedConfig(wifiBean.getWifiName(), mContext);

                    // With no saved configuration, a new open-network configuration is built from
                    // the scanned name before connecting.
                    if (config == null) {       //第一次连该wifi
                        WifiConfiguration mWifiConfig = WifiConfigUtils.createConfig(wifiBean.getWifiName(), null,
                                WifiConfigUtils.WifiCipher.WIFICIPHER_NOPASS);
                        return WifiConfigUtils.connect(mWifiConfig, mContext, wifiName);
                    } else {
                        return WifiConfigUtils.connect(config, mContext, wifiName);
                    }
                } else {
                    // Returns false at once, because connecting then depends on what the user
                    // enters in the dialog.
                    showPasswordDialog(mContext, i);
                    return false;
                }
            }
        }
        return false;
    }


    /**
     * @return 是否连接Wifi
     */
    public boolean isWifiConnected(String wifiName) {
        // An empty list means nothing is known yet, not that the device is offline.
        if (null == this.wifiList || this.wifiList.size() <= 0) {
            return false;
        }
        for (WifiBean wifiBean : this.wifiList) {
            // Quotes are stripped from both sides, so a quoted "Home" equals Home; the entry must
            // also carry the connected state set by scanWifiList or by the receiver.
            if (wifiBean.getWifiName().replace("\"", "").equals(wifiName.replace("\"", ""))) {
                if (wifiBean.getState().equals(WifiConnectState.WIFI_STATE_CONNECT.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return 是否为当前连接的wifi
     */
    public boolean isCurrentWifi(Context context, String wifiName) {
        // Quotes are removed only from the reported SSID, so wifiName must be passed without
        // quotes to match.
        return wifiName.equals(NetworkUtils.getWifiSsid(context).replace("\"", ""));
    }

    /**
     * 获取某个Wifi的WifiBean.
     * @param wifiName
     * @return
     */
    public WifiBean getWifiBean(Context context, String wifiName) {
        // An empty list triggers refreshWifiList, which marks every entry disconnected; a network
        // still missing after that yields null.
        if (null == wifiList || wifiList.size() <= 0) {
            refreshWifiList(context);
        }

        for (WifiBean wifiBean : wifiList) {
            // Surrounding spaces are ignored on both names; otherwise the match is exact and
            // case-sensitive.
            if (wifiBean.getWifiName().trim().equals(wifiName.trim())) {
                return wifiBean;
            }
        }
        return null;
    }

    /**
     * Dialog弹窗_输入密码
     * @param id wifiList中的位置
     */
    private void showPasswordDialog(Context mContext, int id) {
        // id indexes wifiList directly, so it must come from the same list state the caller
        // iterated.
        WifiPasswordDialog wifiPasswordDialog = new WifiPasswordDialog(mContext,
                R.style.Wifi_Show, wifiList.get(id).getWifiName(),
                wifiList.get(id).getCapabilities());

        if (!wifiPasswordDialog.isShowing()) {
            wifiPasswordDialog.show();
        }
    }

    public List<WifiBean> getWifiList() {
        return wifiList;
    }

    //刷新Wifi列表并返回，标记当前连接的Wifi
    public List<WifiBean> scanWifiList(Context context) {

        // Raw results pass through filterScanResults before conversion; a null or empty result
        // leaves the shared list cleared.
        List<ScanResult> scanResults = WifiConfigUtils.getScanResults(context);
        List<ScanResult> results = WifiConfigUtils.filterScanResults(scanResults);
        wifiList.clear();
        if (!CollectionUtils.isNullOrEmpty(results)) {
            for (int i = 0; i < results.size(); i++) {
                WifiBean wifiBean = new WifiBean();
                wifiBean.setBssid(results.get(i).BSSID);
                wifiBean.setWifiName(results.get(i).SSID);
                // The current SSID is read again for every result, and a result is marked
                // connected when its SSID equals it with quotes removed.
                String ssid = NetworkUtils.getWifiSsid(context);
                if (wifiBean.getWifiName().equals(ssid.replace("\"",""))) {
                    wifiBean.setState(WifiConnectState.WIFI_STATE_CONNECT.getValue());
                } else {
                    wifiBean.setState(WifiConnectState.WIFI_STATE_DISCONNECT.getValue());
                }

                // Stores the short label from getSecurityType rather than the raw capability
                // flags.
                wifiBean.setCapabilities(getSecurityType(results.get(i).capabilities));
                wifiBean.setLevel(WifiConfigUtils.convertLevel(results.get(i).level) + "");

                wifiBean.setFreq(results.get(i).frequency);
                wifiList.add(wifiBean);
                Collections.sort(wifiList);
            }
        }

        return wifiList;
    }

    /**
     * 获取Wifi列表，全部标记为未连接
     * @param context 上下文
     */
    public void refreshWifiList(Context context) {

        // Same conversion as scanWifiList, but every entry starts disconnected and no frequency is
        // set; refreshConnectedWifi follows it with updateConnectState to restore the current
        // network.
        List<ScanResult> scanResults = WifiConfigUtils.getScanResults(context);
        List<ScanResult> results = WifiConfigUtils.filterScanResults(scanResults);
        wifiList.clear();
        if (!CollectionUtils.isNullOrEmpty(results)) {
            for (int i = 0; i < results.size(); i++) {
                WifiBean wifiBean = new WifiBean();
                wifiBean.setBssid(results.get(i).BSSID);
                wifiBean.setWifiName(results.get(i).SSID);
                wifiBean.setState(WifiConnectState.WIFI_STATE_DISCONNECT.getValue());
                wifiBean.setCapabilities(getSecurityType(results.get(i).capabilities));
                wifiBean.setLevel(WifiConfigUtils.convertLevel(results.get(i).level) + "");
                wifiList.add(wifiBean);
                Collections.sort(wifiList);
            }
        }
    }

    /**
     * 格式化capabilities
     * @param capabilities 无格式capabilities
     * @return 格式化后的加密方式，例如WPA、WPA2
     */
    public String getSecurityType(String capabilities) {
        // Checks run from most to least specific because "wpa2" contains "wpa". For example,
        // "[wpa-psk-ccmp][wpa2-psk-ccmp]" gives WPA-WPA2, "[wpa2-psk-ccmp]" alone gives WPA2 since
        // it lacks "wpa-", and flags with neither wpa nor wep give NONE.
        String cap = capabilities.toLowerCase();
        if (!TextUtils.isEmpty(cap)) {
            if (cap.contains("wpa-") && cap.contains("wpa2")) {
                return "WPA-WPA2";
            }
            if (cap.contains("wpa2")) {
                return "WPA2";
            }
            if (cap.contains("wpa")) {
                return "WPA";
            }
            if (cap.contains("wep")) {
                return "WEP";
            }
            return "NONE";
        }
        return "NONE";
    }



    /**
     * Handles the three actions registered in registerReceiver and changes wifiList and
     * connectState from onReceive.
     */
    public class WifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // A missing extra defaults to 0, which the switch handles as the disabling case.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {

                    case WifiManager.WIFI_STATE_DISABLING:		//0
                        Log.d(TAG, "正在关闭");
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:		//1
                        Log.d(TAG, "已经关闭");
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:		//2
                        Log.d(TAG, "正在打开");
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:		//3
                        Log.d(TAG, "已经打开");
                        //Wifi打开，则搜索Wifi列表
                        refreshWifiList(context);
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:		//4
                        Log.d(TAG, "未知状态");
                        break;
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                Log.d(TAG, "--NetworkInfo--" + networkInfo.toString());

                // On disconnect every entry is marked disconnected, but the order is left as it
                // was and connectState keeps its last value.
                if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
                    Log.d(TAG, "wifi没连接上");
                    for (int i = 0; i < wifiList.size(); i++) {
                        wifiList.get(i).setState(WifiConnectState.WIFI_STATE_DISCONNECT.getValue());
                    }

                } else if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {

                    Log.d(TAG, "wifi连接上了");
                    //当前连接的wifi
                    WifiInfo mWifiInfo = WifiConfigUtils.getWifiInfo(context);
                    //连接成功的状态
                    connectState = 1;
                    // The status is remembered in connectState so that later scan refreshes can
                    // reapply it through refreshConnectedWifi.
                    updateConnectState(mWifiInfo.getSSID(), connectState);

                } else if (NetworkInfo.State.CONNECTING == networkInfo.getState()) {

                    Log.d(TAG, "wifi正在连接");
                    //当前连接的wifi
                    WifiInfo mWifiInfo = WifiConfigUtils.getWifiInfo(context);
                    //正在连接的状态
                    connectState = 2;
                    updateConnectState(mWifiInfo.getSSID(), connectState);
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                Log.d(TAG, "网络列表变化了");
                // New scan results rebuild the list and then reapply the last remembered
                // connection status.
                refreshConnectedWifi(context);
            }
        }
    }

    /**
     *  更新连接的Wifi状态，并将该Wifi放在第一个
     * @param ssid 当前连接的wifi的SSID
     * @param connectState 1为已连接，否则为正在连接
     */
    private void updateConnectState(String ssid, int connectState) {

        // j records the index of the first match, and wifiBean0 is a new copy that replaces that
        // entry at the front.
        int j = -1;
        WifiBean wifiBean0 = new WifiBean();

        // With an empty list there is nothing to mark, so the call does nothing.
        if (CollectionUtils.isNullOrEmpty(wifiList)) {
            return;
        }
        for (int i = 0; i < wifiList.size(); i++) {
            // Every entry is reset first, so at most one entry ends up connected or connecting.
            wifiList.get(i).setState(WifiConnectState.WIFI_STATE_DISCONNECT.getValue());
        }

        //一些操作,使wifiList是排好顺序的
        Collections.sort(wifiList);

        for (int i = 0; i < wifiList.size(); i++) {
            WifiBean wifiBean = wifiList.get(i);
            //获取的wifi列表里如果有，则更新列表wifiList的信息
            if (j == -1 && ("\"" + wifiBean.getWifiName() + "\"").equals(ssid)) {
                wifiBean0.setBssid(wifiBean.getBssid());
                wifiBean0.setLevel(wifiBean.getLevel());
                wifiBean0.setWifiName(wifiBean.getWifiName());
                wifiBean0.setCapabilities(wifiBean.getCapabilities());
                if (connectState == 1) {
                    wifiBean0.setState(WifiConnectState.WIFI_STATE_CONNECT.getValue());
                } else {
                    wifiBean0.setState(WifiConnectState.WIFI_STATE_ON_CONNECTING.getValue());
                }
                j = i;
            }
        }

        // Example: sorted [A, B, C] with B matching gives j = 1, which becomes [B', A, C] with B'
        // carrying the new state. With no match, the list stays sorted and every entry is
        // disconnected.
        if (j != -1) {
            wifiList.remove(j);
            wifiList.add(0, wifiBean0);

        }
    }

    /**
     * 更新已刷新的Wifi列表
     */
    private void refreshConnectedWifi(Context context) {
        // The refresh clears all states, so the remembered connectState has to be reapplied; a
        // null WifiInfo leaves every entry disconnected.
        refreshWifiList(context);
        WifiInfo mWifiInfo = WifiConfigUtils.getWifiInfo(context);
        if (mWifiInfo != null) {
            updateConnectState(mWifiInfo.getSSID(), connectState);
        }
    }

}
