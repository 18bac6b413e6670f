/*
 * Handles each device found by a scan. The device's service data values are converted to hex
 * strings, a JsBluetoothDevice is added to the fragment's bluetoothDevices, and the raw device is
 * added to bleDevices. The whole list is then sent to JavaScript, at most once per interval. Any
 * exception while building the entry skips only that device, and the interval check still runs.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import util.HexUtil
import util.ScanRecordUtil
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsBluetoothDevice

class ScanResultCallback /* constructor */(internal val fragment: WebviewFragment) : (BleDevice, Int) -> Unit {
  override fun invoke(bleDevice: BleDevice, rssi: Int) {
    try {
      val uuids = arrayListOf<String>()
      ScanRecordUtil.parseFromBytes(bleDevice.scanRecord).getServiceData().values
        .forEach {
          uuids.add(HexUtil.byte2hex(it))
        }
      fragment.apply {
        bluetoothDevices.add(
          JsBluetoothDevice(
            deviceId = bleDevice.deviceAddress.toString(),
            deviceName = bleDevice.deviceName?.toString().orEmpty(),
            rssi = bleDevice.rssi!!,
            broadcastData = HexUtil.byte2hex(bleDevice.scanRecord),
            serviceData = uuids,
          )
        )
        bleDevices.add(bleDevice)
      }
    } catch (e: Exception) {
    }
    // Report the collected devices at most once per interval
    if (System.currentTimeMillis() - fragment.searchStartTime < fragment.bluetoothState) {
      return
    }
    fragment.apply {
      searchStartTime = System.currentTimeMillis()
      callJsHandler(
        "phone.bluetooth.startSearch",
        BaseJsResult(
          data = bluetoothDevices,
        )
      )
    }
  }
}
