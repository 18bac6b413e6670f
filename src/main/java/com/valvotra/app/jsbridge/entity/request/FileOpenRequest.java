package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * Request of media.file.open: local files to show, and what the viewer offers (for example print).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FileOpenRequest extends BaseSDKRequest {
    private List<String> file_paths;
    private String action;

    public List<String> getFile_paths() {
        return file_paths;
    }

    public void setFile_paths(List<String> file_paths) {
        this.file_paths = file_paths;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
