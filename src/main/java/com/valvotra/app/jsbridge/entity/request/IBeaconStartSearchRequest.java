/*
 * Holds the search report interval in milliseconds; as a primitive int, it reads 0 when the
 * interval key is missing.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of device.iBeacon.startSearch: the report interval in ms.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IBeaconStartSearchRequest extends BaseSDKRequest {
    private int interval;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
