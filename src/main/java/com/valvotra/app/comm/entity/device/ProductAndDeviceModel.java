/*
 * Pairs one product info model with one bound device. Both can be given at construction or set
 * later, and either stays null if never set.
 */
package com.valvotra.app.comm.entity.device;

import java.io.Serializable;

/**
 * @Description: 产品和设备
 */
public class ProductAndDeviceModel implements Serializable {

    private ProductInfoModel mProductInfoModel;
    private BoundDevice boundDevice;


    public ProductAndDeviceModel() {

    }

    public ProductInfoModel getProductInfoModel() {
        return mProductInfoModel;
    }

    public ProductAndDeviceModel(ProductInfoModel productInfoModel, BoundDevice boundDevice) {
        mProductInfoModel = productInfoModel;
        this.boundDevice = boundDevice;
    }

    public void setProductInfoModel(ProductInfoModel productInfoModel) {

        mProductInfoModel = productInfoModel;

    }


    /**
     * Its name does not match setBoundDevice, so tools that pair accessors by property name treat
     * them as two separate properties.
     */
    public BoundDevice getBoundDeviceDetail() {
        return boundDevice;
    }

    public void setBoundDevice(BoundDevice boundDevice) {
        this.boundDevice = boundDevice;
    }


}
