/*
 * Parcelable snapshot of a printer's reported state: identity, work status, error details, network
 * settings, page counters, cartridges and configuration. The Parcel layout is thirteen strings,
 * then three Integer counters each preceded by a presence byte, then the InkboxBo list and the
 * nested PrinterConfig. The Parcel constructor reads them back in exactly that order. workStatus
 * also drives PrinterExtModel's ordering, which upper-cases it.
 */
package com.valvotra.app.localprint.model.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PrinterDeviceInfo implements Parcelable {

    /**
     * 打印机编码
     */
    private String printerSn;
    /**
     * 打印机名称
     */
    private String printerName;
    /**
     * 打印机型号
     */
    private String printerType;
    /**
     * 打印机工作状态
     */
    private String workStatus;
    /**
     * 固件版本
     */
    private String firmwareVersion;
    /**
     * 错误代码
     */
    private String errorCode;
    /**
     * 错误时间
     */
    private String errorTime;
    /**
     * mac地址
     */
    private String macAddress;
    /**
     * 感光鼓剩余寿命
     */
    private String drumRemain;
    /**
     * Wi-Fi名称
     */
    private String ssid;
    /**
     * wifi密码
     */
    private String wifiPwd;
    /**
     * 打印机连接模式
     */
    private String networkMode;
    /**
     * 打印机IP
     */
    private String printIp;
    /**
     * 总打印页数
     */
    private Integer totalPageCount;
    /**
     * 累计打印总面数
     */
    private Integer totalPagerCount;
    /**
     * 错误日志总面数
     */
    private Integer errorPagerCount;

    /**
     * 墨盒相关列表
     */
    private List<InkboxBo> inkboxs;
    /**
     * 打印机配置
     */
    private PrinterConfig printerConfig;

    /**
     * Leaves every field null. Parcelling such an instance writes thirteen null strings, three 0
     * presence bytes, a null list and a null config.
     */
    public PrinterDeviceInfo() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Adding or moving a field means
     * changing both methods at the same position.
     */
    protected PrinterDeviceInfo(Parcel in) {
        printerSn = in.readString();
        printerName = in.readString();
        printerType = in.readString();
        workStatus = in.readString();
        firmwareVersion = in.readString();
        errorCode = in.readString();
        errorTime = in.readString();
        macAddress = in.readString();
        drumRemain = in.readString();
        ssid = in.readString();
        wifiPwd = in.readString();
        networkMode = in.readString();
        printIp = in.readString();
        // Presence byte 0 means the counter was null and no int follows; otherwise an int follows.
        if (in.readByte() == 0) {
            totalPageCount = null;
        } else {
            totalPageCount = in.readInt();
        }
        if (in.readByte() == 0) {
            totalPagerCount = null;
        } else {
            totalPagerCount = in.readInt();
        }
        if (in.readByte() == 0) {
            errorPagerCount = null;
        } else {
            errorPagerCount = in.readInt();
        }
        // Rebuilds cartridges through InkboxBo.CREATOR, which in turn reads each InkboxColor; a
        // null list comes back null.
        inkboxs = in.createTypedArrayList(InkboxBo.CREATOR);
        // readParcelable uses PrinterConfig's class loader to resolve the class name that
        // writeParcelable stored. A config written as null reads back as null.
        printerConfig = in.readParcelable(PrinterConfig.class.getClassLoader());
    }

    public void setErrorPagerCount(Integer errorPagerCount) {
        this.errorPagerCount = errorPagerCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(printerSn);
        dest.writeString(printerName);
        dest.writeString(printerType);
        dest.writeString(workStatus);
        dest.writeString(firmwareVersion);
        dest.writeString(errorCode);
        dest.writeString(errorTime);
        dest.writeString(macAddress);
        dest.writeString(drumRemain);
        dest.writeString(ssid);
        dest.writeString(wifiPwd);
        dest.writeString(networkMode);
        dest.writeString(printIp);
        // Example: totalPageCount 1200 writes byte 1 then int 1200, while null writes only byte 0,
        // matching the reads in the Parcel constructor.
        if (totalPageCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalPageCount);
        }
        if (totalPagerCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalPagerCount);
        }
        if (errorPagerCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(errorPagerCount);
        }
        // Each InkboxBo writes its own strings and its nested InkboxColor list here.
        dest.writeTypedList(inkboxs);
        // Writes PrinterConfig's class name and then its fields. The constant 1 is passed on as
        // the flags, and PrinterConfig.writeToParcel does not read its flags.
        dest.writeParcelable(printerConfig, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrinterDeviceInfo> CREATOR = new Creator<PrinterDeviceInfo>() {
        @Override
        public PrinterDeviceInfo createFromParcel(Parcel in) {
            return new PrinterDeviceInfo(in);
        }

        @Override
        public PrinterDeviceInfo[] newArray(int size) {
            return new PrinterDeviceInfo[size];
        }
    };

    public String getPrinterSn() {
        return printerSn;
    }

    public void setPrinterSn(String printerSn) {
        this.printerSn = printerSn;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getPrinterType() {
        return printerType;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    /**
     * PrinterExtModel.compareTo upper-cases this value whenever both compared models carry device
     * info, so a null value there throws NullPointerException.
     */
    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }

    public String getPrintIp() {
        return printIp;
    }

    public void setPrintIp(String printIp) {
        this.printIp = printIp;
    }

    public List<InkboxBo> getInkboxs() {
        return inkboxs;
    }

    public void setInkboxs(List<InkboxBo> inkboxs) {
        this.inkboxs = inkboxs;
    }

    public PrinterConfig getPrinterConfig() {
        return printerConfig;
    }

    public void setPrinterConfig(PrinterConfig printerConfig) {
        this.printerConfig = printerConfig;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDrumRemain() {
        return drumRemain;
    }

    public void setDrumRemain(String drumRemain) {
        this.drumRemain = drumRemain;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getNetworkMode() {
        return networkMode;
    }

    public void setNetworkMode(String networkMode) {
        this.networkMode = networkMode;
    }

    public Integer getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(Integer totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public Integer getTotalPagerCount() {
        return totalPagerCount;
    }

    public void setTotalPagerCount(Integer totalPagerCount) {
        this.totalPagerCount = totalPagerCount;
    }

    public Integer getErrorPagerCount() {
        return errorPagerCount;
    }

    @Override
    public String toString() {
        // Lists all eighteen fields, and renders the nested cartridges and config through their
        // own toString.
        return "PrinterDeviceInfo{" +
                "printerSn='" + printerSn + '\'' +
                ", printerName='" + printerName + '\'' +
                ", printerType='" + printerType + '\'' +
                ", workStatus='" + workStatus + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorTime='" + errorTime + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", drumRemain='" + drumRemain + '\'' +
                ", ssid='" + ssid + '\'' +
                ", wifiPwd='" + wifiPwd + '\'' +
                ", networkMode='" + networkMode + '\'' +
                ", printIp='" + printIp + '\'' +
                ", totalPageCount=" + totalPageCount +
                ", totalPagerCount=" + totalPagerCount +
                ", errorPagerCount=" + errorPagerCount +
                ", inkboxs=" + inkboxs +
                ", printerConfig=" + printerConfig +
                '}';
    }
}
