package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * description: 断开蓝牙连接
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BluetoothDisconnectRequest extends BaseSDKRequest {

}
