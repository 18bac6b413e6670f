/*
 * Holds a converted file's id, URL, page count and status, each set through its setter.
 */
package com.valvotra.app.comm.entity.print;

import java.io.Serializable;

/**
 * A file converted for printing: where the converted file is and how many pages it has.
 */
public class PrintFileTransformModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String file_id;
    private String file_url;
    /**
     * Both int fields default to 0, so an unset page_count cannot be told apart from a count of
     * zero. Nothing here rejects negative values.
     */
    private int page_count;
    /**
     * The status codes are raw ints, and this class gives no meaning to any of them.
     */
    private int status;

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
