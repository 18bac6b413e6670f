/*
 * Returns Android BluetoothGattCharacteristic objects directly as a list payload, with no wrapper
 * class.
 */
package com.valvotra.app.jsbridge.entity.result;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.List;

public class BluetoothGetCharacteristicResult extends BaseSDKResult<List<BluetoothGattCharacteristic>> {
}
