/*
 * Wraps an event sent to a device SDK: the event id, the SDK key and version, the api name, and an
 * untyped map of arguments. Jackson binds each snake_case key through its setter and drops unknown
 * keys.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceSDKEventRequest extends BaseSDKRequest {
    private String event_id;
    private String sdk_key;
    private String sdk_version;
    private String api;
    /**
     * A raw Map, so Jackson fills it with whatever JSON object arrives, with nested values as
     * maps, lists, strings and numbers; it is null when the key is absent.
     */
    private Map data;

    public Map getData() {
        return data;
    }

    public void setData(Map data) {
        this.data = data;
    }

    public String getSdk_key() {
        return sdk_key;
    }

    public void setSdk_key(String sdk_key) {
        this.sdk_key = sdk_key;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }
}
