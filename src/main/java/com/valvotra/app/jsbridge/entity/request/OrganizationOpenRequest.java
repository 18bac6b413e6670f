package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of organization.open: user opens the member page, structure the department tree.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrganizationOpenRequest extends BaseSDKRequest {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
