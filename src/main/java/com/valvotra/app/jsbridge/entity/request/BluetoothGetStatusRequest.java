package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * description: 获取蓝牙状态
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BluetoothGetStatusRequest extends BaseSDKRequest {

}
