/*
 * Holds one page of push messages: the rows list plus an int total. Nothing here ties total to
 * rows.size(), so the two can differ.
 */
package com.valvotra.app.comm.entity.push;

import java.io.Serializable;
import java.util.List;

/**
 * A page of important push messages.
 */
public class ImportPushMessagePageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0, and rows defaults to null, when the setters are never called.
     */
    private int total;
    private List<PushMessageModel> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PushMessageModel> getRows() {
        return rows;
    }

    public void setRows(List<PushMessageModel> rows) {
        this.rows = rows;
    }
}
