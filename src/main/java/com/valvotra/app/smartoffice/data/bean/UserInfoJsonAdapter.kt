/*
 * Reads and writes UserInfo as a JSON object with Moshi. fromJson reads keys in any order and
 * records in a bit mask which defaulted properties were absent. With none absent it calls the
 * primary constructor; otherwise it calls Kotlin's defaults constructor, looked up by reflection
 * once and cached in constructorRef. toJson writes all eight properties under the same JSON names.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 7
     * depend on this order; an unlisted key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar_url", "birthday",
            "gender", "mobile", "name", "region_name", "mobile_region")
    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(),
            "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
            setOf(), "avatarUrl")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "gender")
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null
    override fun toString(): String {
        return StringBuilder(30).append("GeneratedJsonAdapter(").append("UserInfo").append(')')
            .toString()
    }
    override fun fromJson(reader: JsonReader): UserInfo {
        reader.beginObject()
        // A set bit means the property was absent and its constructor default applies
        var __mask = -1
        var id: String? = null
        var avatarUrl: String? = null
        var birthday: String? = null
        // Starts at 0 rather than null because reflection receives it as a primitive int even when
        // absent, and a null there would be rejected; the mask makes the constructor ignore it.
        var gender: Int? = 0
        var mobile: String? = null
        var name: String? = null
        var regionName: String? = null
        var mobileRegion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                // avatar_url, region_name and mobile_region accept JSON null and have no mask bits
                // because they have no defaults, so an absent key simply leaves null.
                1 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                2 -> {
                    birthday = stringAdapter.fromJson(reader)
                    if (birthday == null) {
                        throw Util.unexpectedNull("birthday", "birthday", reader)
                    }
                    // Bit positions follow constructor parameter order: birthday is parameter 2,
                    // gender 3 and mobile 4, and each bit is cleared only after a non-null value
                    // is read.
                    __mask = __mask and 0xfffffffb.toInt()
                }
                3 -> {
                    gender = intAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                    __mask = __mask and 0xfffffff7.toInt()
                }
                4 -> {
                    mobile = stringAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                    __mask = __mask and 0xffffffef.toInt()
                }
                5 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                6 -> regionName = nullableStringAdapter.fromJson(reader)
                7 -> mobileRegion = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, so this branch runs only when birthday,
        // gender and mobile were all present, which is what lets the casts below hold.
        if (__mask == 0xffffffe3.toInt()) {
            // id and name have no defaults, so their absence fails in both branches whatever the
            // mask says.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            return UserInfo(
                id = id,
                avatarUrl = avatarUrl,
                birthday = birthday as String,
                gender = gender!!,
                mobile = mobile as String,
                name = name,
                regionName = regionName,
                mobileRegion = mobileRegion
                )
        } else {
            // Some defaulted properties are missing: go through the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                // The parameters are the eight property types, then an int for the mask and the
                // marker type, matching the signature Kotlin generates for a class with default
                // values.
                constructor = UserInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            // The mask tells the constructor which arguments to replace with defaults: with only
            // mobile missing, the mask is 0xfffffff3, so mobile becomes "" while birthday and
            // gender keep the values read. The trailing null fills the marker slot.
            var `result` = constructor.newInstance(
              id,
              avatarUrl,
              birthday,
              gender,
              mobile,
              name,
              regionName,
              mobileRegion,
              __mask,
              null)
            return result;
        }
    }

    /**
     * Writes every key, including the nullable ones, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("region_name")
        nullableStringAdapter.toJson(writer, value_.regionName)
        writer.name("mobile_region")
        nullableStringAdapter.toJson(writer, value_.mobileRegion)
        writer.endObject()
    }
}
