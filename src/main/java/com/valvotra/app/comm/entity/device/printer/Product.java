/*
 * Describes a product record with twenty-five fields: twenty Strings, four primitive longs and one
 * array of app ids. Getters and setters pass values straight through. The id, updater and producer
 * fields each have both a long setter and a Long setter, and their getters box the value to Long.
 * The update time uses plain long in both directions.
 */
package com.valvotra.app.comm.entity.device.printer;

import java.io.Serializable;

public class Product implements Serializable  {
    private long id;
    private String name;
    private String  product_type;
    private String  product_key;
    private String  conn_type;
    private String  verify_type;
    private String  protocol;
    private String  icon;
    /**
     * An array of boxed Long, so individual entries may be null. getApp_ids and setApp_ids hand
     * over the array itself, so writes into it change this object.
     */
    private Long[]  app_ids;
    private long    producer_id;

    private long    update_by;
    /**
     * Unlike id, update_by and producer_id, this long has only primitive accessors.
     */
    private long update_time;

    private String  device_sdk;
    private String  min_app_version;

    private String  network_steps;
    private String  description;
    private String  phone;
    private String  linkman;

    private String  network_type;
    private String  data_protocol;


    private String  model;
    private String  belong_type;

    private String status;
    private String actions;

    private String  buy_link;


    public String getDevice_sdk() {
        return device_sdk;
    }

    public void setDevice_sdk(String device_sdk) {
        this.device_sdk = device_sdk;
    }

    public String getMin_app_version() {
        return min_app_version;
    }

    public void setMin_app_version(String min_app_version) {
        this.min_app_version = min_app_version;
    }

    public String getNetwork_steps() {
        return network_steps;
    }

    public void setNetwork_steps(String network_steps) {
        this.network_steps = network_steps;
    }

    public long getUpdate_time() {
        return update_time;
    }

    /**
     * With an int or long argument, such as setId(5), Java picks this overload, because widening
     * beats boxing. Both overloads write the same field.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setUpdate_by(long update_by) {
        this.update_by = update_by;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }


    public String getBelong_type() {
        return belong_type;
    }

    public void setBelong_type(String belong_type) {
        this.belong_type = belong_type;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getData_protocol() {
        return data_protocol;
    }

    public void setData_protocol(String data_protocol) {
        this.data_protocol = data_protocol;
    }


    /**
     * Primitive counterpart of setProducer_id(Long). Integer literals and long values resolve
     * here.
     */
    public void setProducer_id(long producer_id) {
        this.producer_id = producer_id;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long[] getApp_ids() {
        return app_ids;
    }

    public void setApp_ids(Long[] app_ids) {
        this.app_ids = app_ids;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_key() {
        return product_key;
    }

    public void setProduct_key(String product_key) {
        this.product_key = product_key;
    }

    public String getConn_type() {
        return conn_type;
    }

    public void setConn_type(String conn_type) {
        this.conn_type = conn_type;
    }

    public String getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(String verify_type) {
        this.verify_type = verify_type;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    public String getBuy_link() {
        return buy_link;
    }

    public void setBuy_link(String buy_link) {
        this.buy_link = buy_link;
    }

    /**
     * Boxes the primitive field, so the result is never null, and an id that was never set comes
     * back as 0.
     */
    public Long getId() {
        return id;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the boxed updater id: never null, and 0 when unset.
     */
    public Long getUpdate_by() {
        return update_by;
    }

    /**
     * Unboxes the same way as setId(Long), so null throws. The long overload above handles
     * primitive arguments.
     */
    public void setUpdate_by(Long update_by) {
        this.update_by = update_by;
    }


    /**
     * Boxes like getId, so a producer id that was never set returns 0 rather than null.
     */
    public Long getProducer_id() {
        return producer_id;
    }

    public void setProducer_id(Long producer_id) {
        this.producer_id = producer_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }




}
