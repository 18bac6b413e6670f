/*
 * Wraps the answer of an HTTP call made for the page, inside the shared result type. It holds the
 * body as a Gson JsonObject, the numeric status, a task id and the response headers.
 */
package com.valvotra.app.jsbridge.entity.result;

import com.google.gson.JsonObject;
import java.io.Serializable;
import java.util.Map;

/**
 * Result of tool.http.request: the server answer, its status and headers.
 */
public class HttpRequestResult extends BaseSDKResult<HttpRequestResult.HttpRequestResponse> {

    public static class HttpRequestResponse implements Serializable {
        private static final long serialVersionUID = 1L;

        private JsonObject data;
        /**
         * This status is separate from the result code inherited from the base type. A call can
         * therefore succeed at the bridge level while the server answered with, say, 404.
         */
        private int code;
        private String task_id;
        /**
         * Values are typed Object, so the map places no constraint on what a header maps to, and
         * readers must check the type.
         */
        private Map<String, Object> header;

        public HttpRequestResponse() {
        }

        public HttpRequestResponse(JsonObject data, int code, String task_id, Map<String, Object> header) {
            this.data = data;
            this.code = code;
            this.task_id = task_id;
            this.header = header;
        }

        public JsonObject getData() {
            return data;
        }

        public void setData(JsonObject data) {
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public Map<String, Object> getHeader() {
            return header;
        }

        public void setHeader(Map<String, Object> header) {
            this.header = header;
        }
    }
}
