/*
 * Carries a search-in-progress flag and the list of printers found so far between Android
 * components as a Parcel. PrinterSearchModel parcels each entry in the list.
 */
package com.valvotra.app.localprint.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchPrinterListModel implements Parcelable {

    /**
     * 是否在搜索状态
     */
    private boolean isSearch;

    /**
     * 搜索到的打印机列表
     */
    private List<PrinterSearchModel> printerBaseInfoList;

    protected SearchPrinterListModel(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false. It must be read before the
        // list because writeToParcel writes it first.
        isSearch = in.readByte() != 0;
        printerBaseInfoList = in.createTypedArrayList(PrinterSearchModel.CREATOR);
    }

    public static final Creator<SearchPrinterListModel> CREATOR = new Creator<SearchPrinterListModel>() {
        @Override
        public SearchPrinterListModel createFromParcel(Parcel in) {
            return new SearchPrinterListModel(in);
        }

        @Override
        public SearchPrinterListModel[] newArray(int size) {
            return new SearchPrinterListModel[size];
        }
    };

    /**
     * Starts with isSearch false and a null list. writeTypedList writes a null list as a -1
     * length, and createTypedArrayList turns that back into null.
     */
    public SearchPrinterListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSearch ? 1 : 0));
        dest.writeTypedList(printerBaseInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public List<PrinterSearchModel> getPrinterBaseInfoList() {
        return printerBaseInfoList;
    }

    public void setPrinterBaseInfoList(List<PrinterSearchModel> printerBaseInfoList) {
        this.printerBaseInfoList = printerBaseInfoList;
    }
}
