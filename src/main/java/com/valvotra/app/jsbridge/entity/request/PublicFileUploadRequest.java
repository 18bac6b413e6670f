package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request of media.file.publicUpload: a local file to upload to the public file service.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PublicFileUploadRequest extends BaseSDKRequest {
    private String path;
    private String task_id;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
