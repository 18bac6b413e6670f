/*
 * Holds the outcome of a device clean request as two strings, a result and a code, each stored
 * exactly as set.
 */
package com.valvotra.app.access.common.model.entity;

import java.io.Serializable;

public class PrinterDeviceClean implements Serializable {
    private String cleanResult;
    private String Code;

    public String getCleanResult() {
        return cleanResult;
    }

    public void setCleanResult(String cleanResult) {
        this.cleanResult = cleanResult;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
