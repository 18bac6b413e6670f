// Stand-in for FastBle (com.clj.fastble; com.clj.fastble:FastBleLib is not served by the registry).
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public interface BleScanPresenterImp {
    void onScanStarted(boolean success);

    void onScanning(BleDevice bleDevice);
}
