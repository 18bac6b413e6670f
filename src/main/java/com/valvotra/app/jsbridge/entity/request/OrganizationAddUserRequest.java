package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of organization.user.add.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrganizationAddUserRequest extends BaseSDKRequest {
    private String org_id;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }
}
