package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of ui.page.goBack.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoBackRequest extends BaseSDKRequest {
}
