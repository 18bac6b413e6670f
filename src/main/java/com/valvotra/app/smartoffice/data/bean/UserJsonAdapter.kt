/*
 * Converts between User values and JSON objects keyed user_id, token and expire, all three being
 * required non-null strings. fromJson reads the keys in any order, skips unknown ones and rejects
 * JSON null; toJson writes the three keys back in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * Index order here is what selectName returns, matching the when branches 0 to 2; if a key
     * appears twice, the later value overwrites the earlier one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "token",
            "expire")
    /**
     * One String adapter serves all three fields, since each is a non-null String.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "userId")
    override fun toString(): String {
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("User").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()
        var userId: String? = null
        var token: String? = null
        var expire: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                2 -> {
                    expire = stringAdapter.fromJson(reader)
                    if (expire == null) {
                        throw Util.unexpectedNull("expire", "expire", reader)
                    }
                }
                -1 -> {
                    // Unknown keys return -1 and are skipped along with their value, so extra
                    // fields in the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after the object closes, in key order, so for example {"token":"a"} fails
        // on user_id even though expire is also missing.
        if (userId == null) {
            throw Util.missingProperty("userId", "user_id", reader)
        }
        if (token == null) {
            throw Util.missingProperty("token", "token", reader)
        }
        if (expire == null) {
            throw Util.missingProperty("expire", "expire", reader)
        }
        return User(
            userId = userId,
                token = token,
                expire = expire)
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("expire")
        stringAdapter.toJson(writer, value_.expire)
        writer.endObject()
    }

}
