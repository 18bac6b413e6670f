package com.valvotra.app.comm.entity.global;

import java.io.Serializable;

/**
 * A static configuration value (a URL or JSON text) found by its key.
 */
public class StaticConfigInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String config_type;
    private String config_value;

    public String getConfig_type() {
        return config_type;
    }

    public void setConfig_type(String config_type) {
        this.config_type = config_type;
    }

    public String getConfig_value() {
        return config_value;
    }

    public void setConfig_value(String config_value) {
        this.config_value = config_value;
    }
}
