/*
 * Describes one catalogue product keyed by model, with its group id, name, icon, description, an
 * int status and an int seq. The seven-argument constructor sets every field in field order, with
 * no checks.
 */
package com.valvotra.app.comm.entity.device;

import java.io.Serializable;

/**
 * A product of the catalogue, found by its model; status 1 is on sale.
 */
public class ProductInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String model;
    /**
     * Ties the product to a group by id only; no reference to a group object is held.
     */
    private String group_id;
    private String name;
    private String icon;
    private String description;
    /**
     * Stored as a bare int that nothing here restricts, so a value such as 2 is held as readily as
     * 1.
     */
    private int status;
    /**
     * Defaults to 0 when unset, so unset rows all share that value.
     */
    private int seq;

    public ProductInfoModel() {
    }

    public ProductInfoModel(String model, String group_id, String name, String icon, String description, int status, int seq) {
        this.model = model;
        this.group_id = group_id;
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.status = status;
        this.seq = seq;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
