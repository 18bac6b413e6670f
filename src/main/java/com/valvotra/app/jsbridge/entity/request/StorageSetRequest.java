/*
 * Holds a key and the data to store under it, both as strings, so structured values must arrive as
 * text; a JSON object under data fails to bind.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of tool.storage.set: a value kept per organisation and user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StorageSetRequest extends BaseSDKRequest {
    private String key;
    private String data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
