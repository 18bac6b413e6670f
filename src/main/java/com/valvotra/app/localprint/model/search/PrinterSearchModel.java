/*
 * Holds one printer found by a search (its address, name and model text) plus an add time, and can
 * pass between Android components as a Parcel. Parceling writes and reads the three strings in one
 * fixed order. addTime is not part of the parcel, so a copy rebuilt from a Parcel has addTime 0.
 */
package com.valvotra.app.localprint.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class PrinterSearchModel implements Parcelable {
    /**
     * 打印机地址
     */
    private String printerIp;
    /**
     * 打印机名称
     */
    private String printerName;
    /**
     * 打印机型号名称
     */
    private String modelStr;
    /**
     * 添加时间
     */
    private long addTime;


    /**
     * Reads in the order writeToParcel writes: name, then address, then model. Changing one side
     * without the other would put values into the wrong fields without any error.
     */
    protected PrinterSearchModel(Parcel in) {
        printerName = in.readString();
        printerIp = in.readString();
        modelStr = in.readString();
    }

    /**
     * Parcel uses this to rebuild single instances, and SearchPrinterListModel uses it through
     * createTypedArrayList to rebuild each list entry.
     */
    public static final Creator<PrinterSearchModel> CREATOR = new Creator<PrinterSearchModel>() {
        @Override
        public PrinterSearchModel createFromParcel(Parcel in) {
            return new PrinterSearchModel(in);
        }

        @Override
        public PrinterSearchModel[] newArray(int size) {
            return new PrinterSearchModel[size];
        }
    };

    public PrinterSearchModel(String printerIp, String printerName, String modelStr) {
        this.printerIp = printerIp;
        this.printerName = printerName;
        this.modelStr = modelStr;
    }

    public PrinterSearchModel(String printerIp, String printerName, String modelStr, long addTime) {
        this.printerIp = printerIp;
        this.printerName = printerName;
        this.modelStr = modelStr;
        this.addTime = addTime;
    }

    /**
     * The field order written here is the contract that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(printerName);
        dest.writeString(printerIp);
        dest.writeString(modelStr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPrinterIp() {
        return printerIp;
    }

    public void setPrinterIp(String printerIp) {
        this.printerIp = printerIp;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getModelStr() {
        return modelStr;
    }

    public void setModelStr(String modelStr) {
        this.modelStr = modelStr;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    /**
     * Prints addTime too, even though it does not survive parceling, so a logged copy that came
     * from a Parcel shows 0.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PinterBaseInfoModel{");
        sb.append("printerIp='").append(printerIp).append('\'');
        sb.append(", printerName='").append(printerName).append('\'');
        sb.append(",  modelStr='").append(modelStr).append('\'');
        sb.append(", addTime=").append(addTime);
        sb.append('}');
        return sb.toString();
    }
}
