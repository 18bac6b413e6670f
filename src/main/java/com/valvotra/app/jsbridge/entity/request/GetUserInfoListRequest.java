/*
 * Holds the member ids in users as strings. Jackson keeps their order and any duplicates as sent,
 * and the list is null when the key is missing.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * Request of organization.user.getInfoList: member ids.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUserInfoListRequest extends BaseSDKRequest {
    private List<String> users;

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }
}
