// Stand-in for FastBle (com.clj.fastble.BleManager; com.clj.fastble:FastBleLib is not served by the
// registry). Support and switch state come from Android's PackageManager and BluetoothAdapter. The
// BLE radio is not driven: a scan finds no devices, so a connect, read, write or notify fails as
// for a device that is out of reach. Callbacks come on the main looper, as in FastBle.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private final Runnable scanTimeout = this::cancelScan;
    /**
     * This stub stores the log, reconnect, split-write and connect-timeout settings but never
     * reads them, while FastBle applies them to its connects and writes.
     */
    private boolean logEnabled;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        this.context = app;
    }

    public Context getContext() {
        return context;
    }

    public BleManager enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        this.reConnectCount = count;
        this.reConnectInterval = interval;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        this.splitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        this.connectOverTime = time;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config;
    }

    private BluetoothAdapter adapter() {
        if (context != null) {
            BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bm != null) return bm.getAdapter();
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isSupportBle() {
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter a = adapter();
        return a != null && a.isEnabled();
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /**
     * Starts a scan. It finds no devices: onScanFinished gets an empty list when the scan rule's
     * time is up, or on cancelScan when the rule has no time limit.
     */
    public void scan(BleScanCallback callback) {
        // A null callback returns silently here, unlike FastBle, which throws
        // IllegalArgumentException.
        if (callback == null) return;
        if (!isBlueEnable() || scanState == BleScanState.STATE_SCANNING) {
            main.post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        main.post(() -> callback.onScanStarted(true));
        if (scanRule.getScanTimeOut() > 0) {
            main.postDelayed(scanTimeout, scanRule.getScanTimeOut());
        }
    }

    public void cancelScan() {
        main.removeCallbacks(scanTimeout);
        if (scanState != BleScanState.STATE_SCANNING) return;
        scanState = BleScanState.STATE_IDLE;
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            main.post(() -> callback.onScanFinished(new ArrayList<>()));
        }
    }

    private static BleException notConnected() {
        return new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!");
    }

    public android.bluetooth.BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        if (callback != null) {
            // Each connect fails with a timeout code after onStartConnect and returns null, unlike
            // FastBle, which opens a GATT connection.
            main.post(() -> {
                callback.onStartConnect();
                callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT,
                        "device " + (device == null ? null : device.getMac()) + " is out of reach"));
            });
        }
        return null;
    }

    /**
     * Always false in this stub, which never connects; FastBle checks its open connections.
     */
    public boolean isConnected(BleDevice device) {
        return false;
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data,
                      BleWriteCallback callback) {
        if (callback != null) main.post(() -> callback.onWriteFailure(notConnected()));
    }

    public void read(BleDevice device, String serviceUuid, String characteristicUuid, BleReadCallback callback) {
        if (callback != null) main.post(() -> callback.onReadFailure(notConnected()));
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        if (callback != null) main.post(() -> callback.onNotifyFailure(notConnected()));
    }

    /**
     * Empty here, where FastBle closes the device's GATT connection.
     */
    public void disconnect(BleDevice device) {
    }

    public void disconnectAllDevice() {
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
    }
}
