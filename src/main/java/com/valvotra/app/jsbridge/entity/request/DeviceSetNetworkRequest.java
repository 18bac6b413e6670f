package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of device.network.set: the device to set up a network for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceSetNetworkRequest extends BaseSDKRequest {
}
