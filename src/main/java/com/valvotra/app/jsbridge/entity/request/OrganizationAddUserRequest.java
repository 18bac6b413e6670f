package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of organization.user.add.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrganizationAddUserRequest extends BaseSDKRequest {
}
