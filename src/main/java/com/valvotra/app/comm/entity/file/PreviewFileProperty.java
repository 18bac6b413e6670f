/*
 * Holds a preview answer: an int result code plus the file's name, URL, size and preview URL, all
 * stored as set with no checks.
 */
package com.valvotra.app.comm.entity.file;

import java.io.Serializable;

/**
 * Whether a file can be previewed (result) and where.
 */
public class PreviewFileProperty implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Its meaning is not fixed here, and nothing here ties the other fields to its value.
     */
    private int result;
    private String file_name;
    private String file_url;
    /**
     * A String here, while FileInfo keeps size as a long, so moving a size between them needs a
     * conversion.
     */
    private String file_size;
    private String preview_url;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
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

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }
}
