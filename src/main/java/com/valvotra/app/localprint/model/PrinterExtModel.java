/*
 * Combines a discovered printer's search record, its reported device info and its connection state
 * into one Parcelable that can also be sorted. isConnection reads only the connection state, while
 * compareTo orders by the device info's workStatus so that printers reporting ERROR go last.
 * Parcelling carries only the device info and the search record, written and read in that order,
 * so the connection state does not survive a Parcel round trip.
 */
package com.valvotra.app.localprint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvotra.app.localprint.enums.device.PrinterConnectStatusEnum;
import com.valvotra.app.localprint.model.http.PrinterDeviceInfo;
import com.valvotra.app.localprint.model.search.PrinterSearchModel;

/**
 * 打印机扩展实体类
 * @see PrinterSearchModel 搜索打印机模型，主要是包含的查询到ip地址相关信息
 * @see PrinterDeviceInfo 打印机相关信息，包括打印机状态以及墨盒状态等
 * @see PrinterConnectStatusEnum 打印机连接状态
 */
public class PrinterExtModel implements Parcelable, Comparable<PrinterExtModel> {

    private String printerIP;

    private PrinterConnectStatusEnum printerConnectStatus;

    private PrinterDeviceInfo printerInfoResponse;

    private PrinterSearchModel printerSearchModel;

    public PrinterExtModel() {
    }

    /**
     * Sets status and search record but leaves device info null, so compareTo treats this instance
     * as equal to any other.
     */
    public PrinterExtModel(PrinterConnectStatusEnum printerConnectStatus, PrinterSearchModel printerSearchModel) {
        this.printerConnectStatus = printerConnectStatus;
        this.printerSearchModel = printerSearchModel;
    }

    /**
     * Leaves connection status null, so isConnection returns false until setPrinterConnectStatus
     * is called.
     */
    public PrinterExtModel(PrinterDeviceInfo printerInfoResponse, PrinterSearchModel printerSearchModel) {
        this.printerInfoResponse = printerInfoResponse;
        this.printerSearchModel = printerSearchModel;
    }

    /**
     * Reads in the same order writeToParcel writes: device info first, then search record. A
     * change to one side must be mirrored in the other.
     */
    protected PrinterExtModel(Parcel in) {
        printerInfoResponse = in.readParcelable(PrinterDeviceInfo.class.getClassLoader());
        printerSearchModel = in.readParcelable(PrinterSearchModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(printerInfoResponse, flags);
        dest.writeParcelable(printerSearchModel, flags);
    }

    public static final Creator<PrinterExtModel> CREATOR = new Creator<PrinterExtModel>() {
        @Override
        public PrinterExtModel createFromParcel(Parcel in) {
            return new PrinterExtModel(in);
        }

        @Override
        public PrinterExtModel[] newArray(int size) {
            return new PrinterExtModel[size];
        }
    };

    public PrinterConnectStatusEnum getPrinterConnectStatus() {
        return printerConnectStatus;
    }

    public void setPrinterConnectStatus(PrinterConnectStatusEnum printerConnectStatus) {
        this.printerConnectStatus = printerConnectStatus;
    }

    /**
     * Returns printerInfoResponse, the same field that the PrinterDeviceInfo constructor sets and
     * compareTo reads.
     */
    public PrinterDeviceInfo getPrinterInfoRequest() {
        return printerInfoResponse;
    }

    public void setPrinterInfoRequest(PrinterDeviceInfo printerInfoResponse) {
        this.printerInfoResponse = printerInfoResponse;
    }

    public PrinterSearchModel getPrinterSearchModel() {
        return printerSearchModel;
    }

    public void setPrinterSearchModel(PrinterSearchModel printerSearchModel) {
        this.printerSearchModel = printerSearchModel;
    }

    /**
     * 当前打印机是否已经连接
     */
    public boolean isConnection(){
        // True only when the status is exactly ED_CONNECT.
        return printerConnectStatus == PrinterConnectStatusEnum.ED_CONNECT;
    }

    @Override
    public int compareTo(PrinterExtModel o) {
        // Stays 0 when either side has no device info, so such pairs compare as equal.
        int result = 0;

        if (printerInfoResponse != null && o.printerInfoResponse != null) {
            // When exactly one printer reports ERROR in any letter case, that printer sorts after
            // the other. Example: this ERROR against other IDLE gives 1, and the reverse gives -1.
            boolean thisError = printerInfoResponse.getWorkStatus().toUpperCase().equals("ERROR");
            // getWorkStatus must be non-null on both sides, or toUpperCase throws
            // NullPointerException. Upper-casing uses the default locale.
            boolean otherError = o.printerInfoResponse.getWorkStatus().toUpperCase().equals("ERROR");
            // When both statuses or neither are ERROR, the else branch compares the raw strings
            // case-sensitively. For example, IDLE against BUSY gives a positive result, so BUSY
            // sorts first, and two ERROR statuses in different letter case still differ there.
            if (thisError != otherError) {
                result = thisError ? 1 : -1;
            } else {
                // Otherwise this is plain lexicographic order of workStatus.
                result = printerInfoResponse.getWorkStatus().compareTo(o.printerInfoResponse.getWorkStatus());
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Prints connection status, device info and search record; printerIP is not included.
        return "PrinterExtModel{" +
                "printerConnectStatus=" + printerConnectStatus +
                ", printerDeviceInfo=" + printerInfoResponse +
                ", printerSearchModel=" + printerSearchModel +
                '}';
    }
}
