/*
 * Describes one upload: the target url and its headers, the local files, extra form fields, a
 * task_id, whether to show progress, and name, title and content strings. Each field is bound from
 * the JSON key of the same snake_case name. Absent keys leave object fields null and show_progress
 * false.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;
import java.util.Map;

/**
 * Request of media.file.upload: local files to send to url as one multipart field each.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FileUploadRequest extends BaseSDKRequest {
    private String url;
    private String name;
    private String title;
    private String content;
    private List<String> files;
    private String task_id;
    private boolean show_progress;
    /**
     * Header names map to single string values, so a header cannot be given twice here.
     */
    private Map<String, String> header;
    /**
     * Values are untyped Objects, so Jackson places strings, numbers, booleans, lists or nested
     * maps here as the JSON holds them.
     */
    private Map<String, Object> form_data;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public boolean isShow_progress() {
        return show_progress;
    }

    public void setShow_progress(boolean show_progress) {
        this.show_progress = show_progress;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public Map<String, Object> getForm_data() {
        return form_data;
    }

    public void setForm_data(Map<String, Object> form_data) {
        this.form_data = form_data;
    }
}
