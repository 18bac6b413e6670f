/*
 * Holds a product's connection and discovery details, which Moshi's generated adapter fills from
 * snake_case JSON keys, along with a device name and MAC that default to empty strings. It is sent
 * between Android components as a Parcelable. Values are read back by position, so writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.valvotra.app.smartoffice.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailInfo(
    //连接协议
    @Json(name = "connect_protocol")
    val connectProtocol: String,
    //连接提示
    @Json(name = "connect_tips")
    val connectTips: String,
    //发现设备网络连接类型
    @Json(name = "connect_type")
    val connectType: String,
    //发现设备提示
    @Json(name = "discovery_tips")
    val discoveryTips: String,
    //分组id
    @Json(name = "group_id")
    val groupId: String,
    val icon: String,
    //machine model
    val model: String,
    //产品名称
    val name: String,
    @Json(name = "wifi_type")
    val wifiType: String?,
    @Json(name = "device_type")
    val deviceType: String?,
    @Json(name = "can_auto_found")
    val canAutoFound: Boolean?,
    @Json(name = "group_code")
    val groupCode: String?,
    var deviceName: String = "",
    var deviceMac: String = ""
) : Parcelable {
    /**
     * Returns 0 because writeToParcel writes only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order. The nullable wifiType, deviceType and groupCode go
     * through writeString, which can store null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(connectProtocol)
        parcel.writeString(connectTips)
        parcel.writeString(connectType)
        parcel.writeString(discoveryTips)
        parcel.writeString(groupId)
        parcel.writeString(icon)
        parcel.writeString(model)
        parcel.writeString(name)
        parcel.writeString(wifiType)
        parcel.writeString(deviceType)
        // presence flag first, then the value when present
        val autoFound = canAutoFound
        // A nullable Boolean takes one or two ints. Null writes 0. True writes 1 then 1, and false
        // writes 1 then 0.
        if (autoFound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (autoFound) 1 else 0)
        }
        parcel.writeString(groupCode)
        parcel.writeString(deviceName)
        parcel.writeString(deviceMac)
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailInfo> {
        override fun createFromParcel(parcel: Parcel): ProductDetailInfo {
            // The !! reads throw NullPointerException if a non-null field comes back null. The
            // canAutoFound argument reads the presence flag first and reads the value only when
            // the flag is nonzero.
            return ProductDetailInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * Fills the array with nulls for the platform to populate.
         */
        override fun newArray(size: Int): Array<ProductDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
