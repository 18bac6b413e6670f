package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * description: 监听蓝牙特征值
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BluetoothObserverCharacteristicsRequest extends BaseSDKRequest {

}
