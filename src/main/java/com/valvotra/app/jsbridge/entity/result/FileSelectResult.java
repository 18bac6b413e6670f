package com.valvotra.app.jsbridge.entity.result;

import java.io.Serializable;

/**
 * Result of media.file.choose / media.image.choose / media.image.takePhoto: data is one FileSelectData
 * for a single file, or a list of them when several were picked.
 */
public class FileSelectResult extends BaseSDKResult<Object> {

    public static class FileSelectData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String file_name;
        private String file_path;
        private long file_size;

        public FileSelectData() {
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public long getFile_size() {
            return file_size;
        }

        public void setFile_size(long file_size) {
            this.file_size = file_size;
        }
    }
}
