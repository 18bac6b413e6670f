package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * description: 取得当前所有搜索到的蓝牙设备
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BluetoothGetSearchDevices extends BaseSDKRequest {

}
