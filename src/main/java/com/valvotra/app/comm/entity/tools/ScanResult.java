package com.valvotra.app.comm.entity.tools;

import java.io.Serializable;
import java.util.Map;

/**
 * What the scan service read in a QR code: its kind and parameters.
 */
public class ScanResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code_type;
    private Map<String, Object> code_param;

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public Map<String, Object> getCode_param() {
        return code_param;
    }

    public void setCode_param(Map<String, Object> code_param) {
        this.code_param = code_param;
    }
}
