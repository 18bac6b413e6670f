/*
 * Describes one HTTP request the app makes for the page: url, method, headers, body data, timeout
 * and a task_id. Fields bind from JSON keys of the same name, and unknown keys are ignored.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.Map;

/**
 * Request of tool.http.request: a request sent by the app on behalf of the page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HttpRequest extends BaseSDKRequest {
    private String url;
    private String method;
    private Map<String, String> header;
    /**
     * Untyped values, so nested JSON objects arrive as maps and arrays as lists.
     */
    private Map<String, Object> data;
    /**
     * A primitive int, so an absent timeout reads 0; this class does not fix its unit.
     */
    private int timeout;
    private String task_id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
