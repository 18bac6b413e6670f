/*
 * Stores one code and value pair for a product model, plus an optional numeric id. All text values
 * are strings, so any number or flag held in value must be parsed by the caller.
 */
package com.valvotra.app.comm.entity.device;

import java.io.Serializable;

/**
 * One configuration property (code, value) of a product model.
 */
public class ProductPropertyModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String model;
    /**
     * code and value are independent strings; nothing here stops two rows from having the same
     * model and code.
     */
    private String code;
    private String value;

    public ProductPropertyModel() {
    }

    /**
     * Sets all four fields as given; id may be null.
     */
    public ProductPropertyModel(Long id, String model, String code, String value) {
        this.id = id;
        this.model = model;
        this.code = code;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
