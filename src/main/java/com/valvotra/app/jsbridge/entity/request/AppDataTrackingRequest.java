/*
 * JSON body of the tool.data.track bridge call, bound by Jackson. The snake_case getters make the
 * JSON keys event_name and data, and any other key is dropped instead of failing.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.Map;

/**
 * Request of tool.data.track: an event name and its properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppDataTrackingRequest extends BaseSDKRequest {
    private String event_name;
    private Map<String, Object> data;

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
