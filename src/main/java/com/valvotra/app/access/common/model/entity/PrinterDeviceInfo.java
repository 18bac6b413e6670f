/*
 * Describes a printer as a flat set of string fields: serial number, name, type, working status,
 * firmware version, error code, MAC address, SSID, network mode and IP. Its content overlaps
 * PrinterDeviceDetail, but its field and accessor names differ and it has no cartridge or paper
 * data, so the two cannot be matched by name. Each setter stores its argument as is.
 */
package com.valvotra.app.access.common.model.entity;

import java.io.Serializable;

public class PrinterDeviceInfo implements Serializable {

    /**
     * The underscored names carry into the accessors, e.g. getPrinter_sn, so anything that maps by
     * bean property name sees printer_sn.
     */
    private String printer_sn;
    private String printer_name;
    private String printer_type;
    private String work_status;
    private String firmware_version;
    private String error_code;
    private String mac_address;
    private String ssid;
    private String network_mode;
    private String print_ip;

    public String getPrinter_sn() {
        return printer_sn;
    }

    public void setPrinter_sn(String printer_sn) {
        this.printer_sn = printer_sn;
    }

    public String getPrinter_name() {
        return printer_name;
    }

    public void setPrinter_name(String printer_name) {
        this.printer_name = printer_name;
    }

    public String getPrinter_type() {
        return printer_type;
    }

    public void setPrinter_type(String printer_type) {
        this.printer_type = printer_type;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getFirmware_version() {
        return firmware_version;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    /**
     * Unlike the other fields, ssid has no underscore, so its accessors are plain getSsid and
     * setSsid.
     */
    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getNetwork_mode() {
        return network_mode;
    }

    public void setNetwork_mode(String network_mode) {
        this.network_mode = network_mode;
    }

    public String getPrint_ip() {
        return print_ip;
    }

    public void setPrint_ip(String print_ip) {
        this.print_ip = print_ip;
    }
}
