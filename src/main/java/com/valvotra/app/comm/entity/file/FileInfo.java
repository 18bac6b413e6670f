/*
 * Records one uploaded file by id, name, URL and size, each stored exactly as its setter receives
 * it.
 */
package com.valvotra.app.comm.entity.file;

import java.io.Serializable;

/**
 * A file uploaded to the file service.
 */
public class FileInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String file_id;
    private String file_name;
    private String file_url;
    /**
     * A long, unlike PreviewFileProperty's text size, so a value such as 3,000,000,000 fits where
     * an int would overflow past 2,147,483,647.
     */
    private long file_size;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }
}
