/*
 * Parcelable description of what a printer supports: scan sources, colour types, a selected entry
 * and a list of paper types, each with a nullable duplex flag. The JSON key color_type maps to
 * colorTypes, and the key double maps to PaperInfo.isDouble. Both classes write and read their
 * fields in a fixed order, and PaperInfo stores its Boolean in one byte that can take three
 * values.
 */
package com.valvotra.app.localprint.model.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class PrinterConfig implements Parcelable {

    /**
     * 打印机支持的扫描列表
     */
    private String[] scanSources;
    /**
     * 打印机支持的颜色类型
     */
    @SerializedName("color_type")
    private String[] colorTypes;
    /**
     * 选中项
     */
    private String selected;
    /**
     * 打印机纸张类型
     */
    private List<PaperInfo> paperInfos;

    /**
     * Leaves every field null; in a Parcel the arrays and the list are then written as null and
     * read back as null.
     */
    public PrinterConfig() {
    }

    /**
     * The order here is scanSources, colorTypes, selected, paperInfos, and the Parcel constructor
     * reads in the same order. Reordering one without the other shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(scanSources);
        dest.writeStringArray(colorTypes);
        dest.writeString(selected);
        dest.writeTypedList(paperInfos);
    }

    protected PrinterConfig(Parcel in) {
        scanSources = in.createStringArray();
        colorTypes = in.createStringArray();
        selected = in.readString();
        // Each PaperInfo is rebuilt through PaperInfo.CREATOR; a list written as null comes back
        // null.
        paperInfos = in.createTypedArrayList(PaperInfo.CREATOR);
    }

    public List<PaperInfo> getPaperInfos() {
        return paperInfos;
    }

    public void setPaperInfos(List<PaperInfo> paperInfos) {
        this.paperInfos = paperInfos;
    }

    public String[] getScanSources() {
        return scanSources;
    }

    public void setScanSources(String[] scanSources) {
        this.scanSources = scanSources;
    }

    public String[] getColorTypes() {
        return colorTypes;
    }

    public void setColorTypes(String[] colorTypes) {
        this.colorTypes = colorTypes;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrinterConfig> CREATOR = new Creator<PrinterConfig>() {
        @Override
        public PrinterConfig createFromParcel(Parcel in) {
            return new PrinterConfig(in);
        }

        @Override
        public PrinterConfig[] newArray(int size) {
            return new PrinterConfig[size];
        }
    };

    @Override
    public String toString() {
        // Arrays.toString prints a null array as the text null, so this does not throw on a config
        // whose arrays were never set.
        return "PrinterConfig{" +
                "scanSources=" + Arrays.toString(scanSources) +
                ", colorTypes=" + Arrays.toString(colorTypes) +
                ", selected='" + selected + '\'' +
                ", paperInfos=" + paperInfos +
                '}';
    }

    /**
     * Nested Parcelable for one paper type and whether it allows two-sided printing.
     */
    public static class PaperInfo implements Parcelable{
        /**
         * 纸张类型
         */
        private String paperType;
        /**
         * 是否可以双面打印
         */
        @SerializedName("double")
        private Boolean isDouble;

        public PaperInfo() {
        }

        protected PaperInfo(Parcel in) {
            paperType = in.readString();
            // Decodes the three-state byte from writeToParcel: 0 gives null, 1 gives true, and any
            // other value, including the 2 written for false, gives false.
            byte tmpIsDouble = in.readByte();
            isDouble = tmpIsDouble == 0 ? null : tmpIsDouble == 1;
        }

        public String getPaperType() {
            return paperType;
        }

        public void setPaperType(String paperType) {
            this.paperType = paperType;
        }

        /**
         * Returns the boxed flag, which may be null; unboxing it without a check throws
         * NullPointerException.
         */
        public Boolean getDouble() {
            return isDouble;
        }

        public void setDouble(Boolean aDouble) {
            isDouble = aDouble;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(paperType);
            // Encodes the Boolean as 0 for null, 1 for true and 2 for false. For example, a null
            // flag writes byte 0 and reads back as null rather than false.
            dest.writeByte((byte) (isDouble == null ? 0 : isDouble ? 1 : 2));
        }

        public static final Creator<PaperInfo> CREATOR = new Creator<PaperInfo>() {
            @Override
            public PaperInfo createFromParcel(Parcel in) {
                return new PaperInfo(in);
            }

            @Override
            public PaperInfo[] newArray(int size) {
                return new PaperInfo[size];
            }
        };

        @Override
        public String toString() {
            return "PaperInfo{" +
                    "paperType='" + paperType + '\'' +
                    ", isDouble=" + isDouble +
                    '}';
        }
    }

}
