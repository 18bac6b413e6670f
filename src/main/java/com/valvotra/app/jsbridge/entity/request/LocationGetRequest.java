package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of device.location.get: whether a location of the last 10 s may be returned.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationGetRequest extends BaseSDKRequest {
    private boolean cache;

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
