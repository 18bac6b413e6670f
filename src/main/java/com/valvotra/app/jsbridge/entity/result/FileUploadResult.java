/*
 * Gathers one entry per uploaded file inside the shared result type, so a page gets a list back
 * from a single call. Each entry keeps the local path, a size and a task id. Once the server
 * answers, it also holds the parsed JSON body as a Gson JsonObject and the response headers.
 */
package com.valvotra.app.jsbridge.entity.result;

import com.google.gson.JsonObject;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Result of media.file.upload: one entry per file, with the server answer (data) when it was sent. An entry
 * without data is a file that failed.
 */
public class FileUploadResult extends BaseSDKResult<List<FileUploadResult.UploadFileData>> {

    public static class UploadFileData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String file_path;
        private JsonObject data;
        /**
         * The size is an int, so a value above Integer.MAX_VALUE (2,147,483,647) cannot be held
         * here, unlike the long size used for selected files.
         */
        private int size;
        private Map<String, Object> header;
        private String task_id;

        public UploadFileData() {
        }

        /**
         * Arguments go in the order path, body, size, headers, task id. Path and task id are both
         * strings, so passing them the other way round still compiles.
         */
        public UploadFileData(String file_path, JsonObject data, int size, Map<String, Object> header, String task_id) {
            this.file_path = file_path;
            this.data = data;
            this.size = size;
            this.header = header;
            this.task_id = task_id;
        }

        /**
         * Builds an entry without a server body or headers, leaving data and header null.
         */
        public UploadFileData(String file_path, int size, String task_id) {
            this.file_path = file_path;
            this.size = size;
            this.task_id = task_id;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public JsonObject getData() {
            return data;
        }

        public void setData(JsonObject data) {
            this.data = data;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public Map<String, Object> getHeader() {
            return header;
        }

        public void setHeader(Map<String, Object> header) {
            this.header = header;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }
    }
}
