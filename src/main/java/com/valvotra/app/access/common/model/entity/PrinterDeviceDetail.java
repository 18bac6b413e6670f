/*
 * Gathers one printer's full report: the same status fields PrinterStatusInfo holds, the installed
 * Cartridge with its colour levels, and network settings such as mode, MAC address, SSID, inner IP
 * and mask. Every value is a plain string or reference stored as set, with no conversion,
 * validation or copying, so a field nobody set stays null.
 */
package com.valvotra.app.access.common.model.entity;

import java.io.Serializable;

public class PrinterDeviceDetail implements Serializable {
    private String printerDevSn;
    private String firmwareVersion;
    /**
     * Several paper types can be reported, hence an array; it is null until set.
     */
    private String[] paperType;
    private String printerStatus;
    private String printerType;
    private String errorCode;
    /**
     * This nested object is null until set, so readers must check it before walking down to its
     * colors.
     */
    private Cartridge cartridge;
    private String netWorkMode;			//打印机网络模式
    private String macAddress;			//打印机mac地址
    /**
     * The capitalised name carries into the accessors as getSSID and setSSID.
     */
    private String SSID;
    private String printerInnerIp;			//打印机内网IP
    private String printerMask;			//打印机子网掩码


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

    /**
     * Returns the stored array itself, so edits made by the caller change this object's state.
     */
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

    public Cartridge getCartridge() {
        return cartridge;
    }

    public void setCartridge(Cartridge cartridge) {
        this.cartridge = cartridge;
    }

    public String getNetWorkMode() {
        return netWorkMode;
    }

    public void setNetWorkMode(String netWorkMode) {
        this.netWorkMode = netWorkMode;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getPrinterInnerIp() {
        return printerInnerIp;
    }

    public void setPrinterInnerIp(String printerInnerIp) {
        this.printerInnerIp = printerInnerIp;
    }

    public String getPrinterMask() {
        return printerMask;
    }

    public void setPrinterMask(String printerMask) {
        this.printerMask = printerMask;
    }
}
