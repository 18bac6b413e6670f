/*
 * Describes a file to save to the linked net disk: cloud_app_id, the source url, the file name and
 * the target path. All are strings bound from keys of the same snake_case name. Missing keys leave
 * the field null, and other keys are ignored.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of media.file.saveToNetDisk: a file to save to the linked net disk.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NetDiskSaveRequest extends BaseSDKRequest {
    private String cloud_app_id;
    private String url;
    private String name;
    private String path;

    public String getCloud_app_id() {
        return cloud_app_id;
    }

    public void setCloud_app_id(String cloud_app_id) {
        this.cloud_app_id = cloud_app_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
