/*
 * A plain holder: each setting is stored by its setter and read back unchanged. Nothing here
 * checks values or fills in defaults, so an unset text field stays null and appPort stays 0.
 */
package com.valvotra.app.access.common.model.request;

import java.io.Serializable;

/**
 * A scan job sent to a printer: source, output file, colour and resolution, and where the app listens for the result.
 */
public class DoScanRequest implements Serializable {
    /**
     * An explicit serialization version, so the stream id does not depend on a hash computed from
     * the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * sourceType, fileType, fileSize, scanColor and resolution are free text. This class does not
     * limit them to any set of values.
     */
    private String sourceType;
    private String fileType;
    private String fileSize;
    private String scanColor;
    private String resolution;
    /**
     * The address is text as the caller sets it; nothing here reads it from the phone.
     */
    private String appIp;
    /**
     * The only int field, and 0 until set.
     */
    private int appPort;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getScanColor() {
        return scanColor;
    }

    public void setScanColor(String scanColor) {
        this.scanColor = scanColor;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getAppIp() {
        return appIp;
    }

    public void setAppIp(String appIp) {
        this.appIp = appIp;
    }

    public int getAppPort() {
        return appPort;
    }

    public void setAppPort(int appPort) {
        this.appPort = appPort;
    }
}
