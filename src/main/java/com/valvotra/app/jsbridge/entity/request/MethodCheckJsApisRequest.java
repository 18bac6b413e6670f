/*
 * Identifies the page whose JS API permissions are checked by url, path and type strings plus a
 * params map. All are bound from keys of the same name, and unknown keys are ignored.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.Map;

/**
 * Request of app.method.checkJsApis: the page whose JS API permissions are checked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MethodCheckJsApisRequest extends BaseSDKRequest {
    private String url;
    private String path;
    private String type;
    /**
     * Untyped values: Jackson fills it with strings, numbers, booleans, lists or nested maps as
     * the JSON holds them.
     */
    private Map<String, Object> params;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
