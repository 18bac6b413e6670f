/*
 * Reports the progress of an upload task as the payload of a BaseSDKResult. FileUploadProgressData
 * can be built with or without byte counts, and its setters let a single instance be updated as
 * the upload advances.
 */
package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

public class FileUploadProgressResult extends BaseSDKResult<FileUploadProgressResult.FileUploadProgressData> {

    public static class FileUploadProgressData implements Serializable {
        private String task_id;

        /**
         * progress is stored as given and is not derived from the byte counts. For 512 of 2048
         * bytes sent, a value such as 25 must be worked out by the caller.
         */
        private int progress;

        private long total_bytes_sent;

        private long total_bytes_expected_to_send;

        public FileUploadProgressData(String task_id, int progress, long total_bytes_sent, long total_bytes_expected_to_send) {
            this.task_id = task_id;
            this.progress = progress;
            this.total_bytes_sent = total_bytes_sent;
            this.total_bytes_expected_to_send = total_bytes_expected_to_send;
        }
        /**
         * This shorter constructor leaves both byte counts at their default of 0.
         */
        public FileUploadProgressData(String task_id, int progress) {
            this.task_id = task_id;
            this.progress = progress;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public long getTotal_bytes_sent() {
            return total_bytes_sent;
        }

        public void setTotal_bytes_sent(long total_bytes_sent) {
            this.total_bytes_sent = total_bytes_sent;
        }

        public long getTotal_bytes_expected_to_send() {
            return total_bytes_expected_to_send;
        }

        public void setTotal_bytes_expected_to_send(long total_bytes_expected_to_send) {
            this.total_bytes_expected_to_send = total_bytes_expected_to_send;
        }
    }

}
