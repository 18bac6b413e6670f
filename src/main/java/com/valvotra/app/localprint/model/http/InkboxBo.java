/*
 * Parcelable record of one cartridge: a serial string, a status string and a list of per-colour
 * InkboxColor levels. The Parcel layout is the two strings followed by the typed list, and the
 * reading constructor and writeToParcel must keep that order in step.
 */
package com.valvotra.app.localprint.model.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InkboxBo implements Parcelable {

    /**
     * 墨盒编码
     */
    private String inkboxSn;
    /**
     * 墨盒状态
     */
    private String inkboxStatus;
    /**
     * 墨盒颜色
     */
    private List<InkboxColor> inkboxColors;

    public InkboxBo() {
    }

    /**
     * Stores the given list itself; no copy is taken, so later edits by the caller show here.
     */
    public InkboxBo(String inkboxSn, String inkboxStatus, List<InkboxColor> inkboxColors) {
        this.inkboxSn = inkboxSn;
        this.inkboxStatus = inkboxStatus;
        this.inkboxColors = inkboxColors;
    }

    public String getInkboxSn() {
        return inkboxSn;
    }

    public void setInkboxSn(String inkboxSn) {
        this.inkboxSn = inkboxSn;
    }

    public String getInkboxStatus() {
        return inkboxStatus;
    }

    public void setInkboxStatus(String inkboxStatus) {
        this.inkboxStatus = inkboxStatus;
    }

    public List<InkboxColor> getInkboxColors() {
        return inkboxColors;
    }

    public void setInkboxColors(List<InkboxColor> inkboxColors) {
        this.inkboxColors = inkboxColors;
    }

    /**
     * createTypedArrayList rebuilds each element through InkboxColor.CREATOR. A list written as
     * null by writeTypedList comes back null, not empty.
     */
    protected InkboxBo(Parcel in) {
        inkboxSn = in.readString();
        inkboxStatus = in.readString();
        inkboxColors = in.createTypedArrayList(InkboxColor.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inkboxSn);
        dest.writeString(inkboxStatus);
        // writeTypedList runs each element's own writeToParcel, so InkboxColor's layout is nested
        // inside this one and both must stay in step with their readers.
        dest.writeTypedList(inkboxColors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InkboxBo> CREATOR = new Creator<InkboxBo>() {
        @Override
        public InkboxBo createFromParcel(Parcel in) {
            return new InkboxBo(in);
        }

        @Override
        public InkboxBo[] newArray(int size) {
            return new InkboxBo[size];
        }
    };

    @Override
    public String toString() {
        return "InkboxBo{" +
                "inkboxSn='" + inkboxSn + '\'' +
                ", inkboxStatus='" + inkboxStatus + '\'' +
                ", inkboxColors=" + inkboxColors +
                '}';
    }
}
