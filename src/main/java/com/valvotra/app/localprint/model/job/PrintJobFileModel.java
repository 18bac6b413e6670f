/*
 * Holds one file to print, with its path, a three-state PDF flag and an extra string, and carries
 * it across an Android Parcel. The public constructor leaves unicodeStr null until setUnicodeStr
 * is called. The Parcel constructor reads back the three fields in the order writeToParcel writes
 * them.
 */
package com.valvotra.app.localprint.model.job;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打印文件对象
 */
public class PrintJobFileModel implements Parcelable {

    public static final Creator<PrintJobFileModel> CREATOR = new Creator<PrintJobFileModel>() {
        @Override
        public PrintJobFileModel createFromParcel(Parcel in) {
            return new PrintJobFileModel(in);
        }

        @Override
        public PrintJobFileModel[] newArray(int size) {
            return new PrintJobFileModel[size];
        }
    };
    private String unicodeStr;

    /**
     * 是否为pdf文件
     */
    private Boolean isPDF;

    /**
     * 待打印文件地址
     */
    private String filePath;

    public PrintJobFileModel(Boolean isPDF, String filePath) {
        this.isPDF = isPDF;
        this.filePath = filePath;
    }

    /**
     * Reading order must match writeToParcel, a byte then unicodeStr then filePath, or each later
     * field is read from the wrong place.
     */
    protected PrintJobFileModel(Parcel in) {
        byte tmpIsPDF = in.readByte();
        isPDF = tmpIsPDF == 0 ? null : tmpIsPDF == 1;
        unicodeStr = in.readString();
        filePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isPDF is a nullable Boolean, so one byte carries three states: 0 for null, 1 for true, 2
        // for false; on reading, 2 becomes false because it is not 1.
        dest.writeByte((byte) (isPDF == null ? 0 : isPDF ? 1 : 2));
        dest.writeString(unicodeStr);
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getPDF() {
        return isPDF;
    }

    public void setPDF(Boolean PDF) {
        isPDF = PDF;
    }

    public String getUnicodeStr() {
        return unicodeStr;
    }

    public void setUnicodeStr(String unicodeStr) {
        this.unicodeStr = unicodeStr;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
