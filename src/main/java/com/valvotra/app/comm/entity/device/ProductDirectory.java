/*
 * Represents one catalogue directory with an id, name, code and int seq, plus the list of products
 * under it. The four-argument constructor leaves products null. setProducts attaches a list,
 * stored by reference without a copy.
 */
package com.valvotra.app.comm.entity.device;

import java.io.Serializable;
import java.util.List;

/**
 * A directory (tab) of the product catalogue; products are filled from PRODUCT_INFO_MODEL, not stored.
 */
public class ProductDirectory implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String code;
    /**
     * Defaults to 0; nothing here sorts directories by it.
     */
    private int seq;
    /**
     * Null until setProducts runs; getProducts then returns that same list.
     */
    private List<ProductInfoModel> products;

    public ProductDirectory() {
    }

    public ProductDirectory(String id, String name, String code, int seq) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.seq = seq;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public List<ProductInfoModel> getProducts() {
        return products;
    }

    public void setProducts(List<ProductInfoModel> products) {
        this.products = products;
    }
}
