package com.valvotra.app.comm.router;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.comm.entity.tools.ScanResult;

/** The device module's screens, opened from other modules. */
public interface IRouterDeviceProvider extends IProvider {

    /** The list of all products that can be added. */
    void openAllDevices();

    /** A device just bound to the group. */
    void openBoundDevice(BoundDevice boundDevice, String model, String groupId);

    /**
     * A scanned "device" code from a screen that asked for one. A null organisation or group means
     * the signed-in one.
     */
    void handleScanResult(ScanResult scanResult, @Nullable String orgId, @Nullable String groupId);

    /**
     * A scanned "device" code from the scanner. A null organisation or group means the signed-in
     * one.
     */
    void handleDeviceScan(ScanResult scanResult, @Nullable String orgId, @Nullable String groupId);
}
