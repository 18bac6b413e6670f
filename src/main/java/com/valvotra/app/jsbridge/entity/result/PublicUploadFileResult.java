/*
 * Returns an uploaded file's task id and its FileInfo record in the data of the shared result
 * type.
 */
package com.valvotra.app.jsbridge.entity.result;

import com.valvotra.app.comm.entity.file.FileInfo;
import java.io.Serializable;

/**
 * Result of media.file.publicUpload: the uploaded file.
 */
public class PublicUploadFileResult extends BaseSDKResult<PublicUploadFileResult.PublicUploadFileInfo> {

    public static class PublicUploadFileInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String task_id;
        /**
         * This field is part of the holder's Java serialization, so a non-null FileInfo must
         * itself be Serializable or writing the result fails. Both fields start null.
         */
        private FileInfo data;

        public PublicUploadFileInfo() {
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public FileInfo getData() {
            return data;
        }

        public void setData(FileInfo data) {
            this.data = data;
        }
    }
}
