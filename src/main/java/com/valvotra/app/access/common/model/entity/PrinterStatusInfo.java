/*
 * Holds the status part of a printer report (serial number, firmware version, paper types, status,
 * type and error code), using the same field names as PrinterDeviceDetail but without cartridge or
 * network data. Each value is stored as given.
 */
package com.valvotra.app.access.common.model.entity;

import java.io.Serializable;

public class PrinterStatusInfo implements Serializable {
    private String printerDevSn;
    private String firmwareVersion;
    /**
     * An array of paper types, null until set; getPaperType hands back this same array, not a
     * copy.
     */
    private String[] paperType;
    private String printerStatus;
    private String printerType;
    private String errorCode;


    public String getPrinterDevSn() {
        return printerDevSn;
    }

    public void setPrinterDevSn(String printerDevSn) {
        this.printerDevSn = printerDevSn;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String[] getPaperType() {
        return paperType;
    }

    public void setPaperType(String[] paperType) {
        this.paperType = paperType;
    }

    public String getPrinterStatus() {
        return printerStatus;
    }

    public void setPrinterStatus(String printerStatus) {
        this.printerStatus = printerStatus;
    }

    public String getPrinterType() {
        return printerType;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
