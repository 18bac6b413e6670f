/*
 * Carries one free-text fromWhere value. Nothing here limits it to known values, so callers must
 * agree on the strings they use.
 */
package com.valvotra.app.comm.entity.tools;

import java.io.Serializable;

/**
 * Who opened the scanner (for example device).
 */
public class ScannerCodeRequestData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fromWhere;

    public String getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }
}
