package com.valvotra.app.jsbridge.entity.enums;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of media.scan.qrcode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenScanRequest extends com.valvotra.app.jsbridge.entity.request.BaseSDKRequest {
}
