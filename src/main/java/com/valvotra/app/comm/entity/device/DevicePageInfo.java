/*
 * Pairs a page of BoundDevice rows with a total count. total is its own int, not the list size, so
 * a page of 20 rows can report a total of 135.
 */
package com.valvotra.app.comm.entity.device;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the devices bound to an organisation.
 */
public class DevicePageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int total;
    private List<BoundDevice> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BoundDevice> getRows() {
        return rows;
    }

    public void setRows(List<BoundDevice> rows) {
        this.rows = rows;
    }
}
