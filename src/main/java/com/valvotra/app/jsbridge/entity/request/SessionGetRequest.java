package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of app.session.get.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SessionGetRequest extends BaseSDKRequest {
}
