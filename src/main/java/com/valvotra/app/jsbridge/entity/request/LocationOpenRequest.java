package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of device.location.open.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationOpenRequest extends BaseSDKRequest {
}
