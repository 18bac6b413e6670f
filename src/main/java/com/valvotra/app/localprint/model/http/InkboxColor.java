/*
 * Holds one colour's name and its nullable toner and waste-box remaining values. It parcels them
 * with a presence byte before each Float so that null survives a round trip.
 */
package com.valvotra.app.localprint.model.http;

import android.os.Parcel;
import android.os.Parcelable;

public class InkboxColor implements Parcelable {
    /**
     * 耗材颜色
     */
    private String color;
    /**
     * 耗材剩余
     */
    private Float tonerRemain;
    /**
     * 废粉盒剩余
     */
    private Float wasteRemain;

    /**
     * The only constructor reads a Parcel and is protected, so code outside the package and
     * subclasses obtains instances through CREATOR.
     */
    protected InkboxColor(Parcel in) {
        color = in.readString();
        // A 0 byte means the value was null and no float follows; any other byte means a float
        // follows.
        if (in.readByte() == 0) {
            tonerRemain = null;
        } else {
            tonerRemain = in.readFloat();
        }
        if (in.readByte() == 0) {
            wasteRemain = null;
        } else {
            wasteRemain = in.readFloat();
        }
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Float getTonerRemain() {
        return tonerRemain;
    }

    public void setTonerRemain(Float tonerRemain) {
        this.tonerRemain = tonerRemain;
    }

    public Float getWasteRemain() {
        return wasteRemain;
    }

    public void setWasteRemain(Float wasteRemain) {
        this.wasteRemain = wasteRemain;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color);
        // Example: tonerRemain 0.8 with wasteRemain null writes the colour string, byte 1, float
        // 0.8, then byte 0 with no float. The reading constructor must consume the data in exactly
        // this order.
        if (tonerRemain == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(tonerRemain);
        }
        if (wasteRemain == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(wasteRemain);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InkboxColor> CREATOR = new Creator<InkboxColor>() {
        @Override
        public InkboxColor createFromParcel(Parcel in) {
            return new InkboxColor(in);
        }

        @Override
        public InkboxColor[] newArray(int size) {
            return new InkboxColor[size];
        }
    };

    @Override
    public String toString() {
        return "InkboxColor{" +
                "color='" + color + '\'' +
                ", tonerRemain=" + tonerRemain +
                ", wasteRemain=" + wasteRemain +
                '}';
    }
}
