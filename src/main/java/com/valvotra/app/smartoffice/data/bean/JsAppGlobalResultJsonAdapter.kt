/*
 * Converts JsAppGlobalResult to and from a JSON object with snake_case keys such as user_id and
 * client_id. fromJson matches each name against the options table, keeps each value in a local,
 * and uses a bit mask to record whether region and client_id appeared; the other eleven keys are
 * required and none may be null. When both of those keys were read it calls the constructor
 * directly; otherwise it looks up, caches and calls a defaults constructor that takes the mask, so
 * the missing ones get their Kotlin defaults. toJson writes all thirteen keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsAppGlobalResultJsonAdapter(moshi: Moshi) : JsonAdapter<JsAppGlobalResult>() {
    /**
     * The position of each key here is the index that selectName returns, so the branches 0 to 12
     * in fromJson and the mask bits for region (11) and client_id (12) depend on this order.
     */
    private val options = JsonReader.Options.of("user_id", "org_id", "token", "is_admin", "device_name", "device_sn", "avatar", "birthday", "gender", "name", "mobile", "region", "client_id")

    /**
     * One String adapter is shared by every string field in both directions.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isAdmin")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "gender")

    @Volatile
    private var constructorRef: Constructor<JsAppGlobalResult>? = null

    override fun toString(): String {


        // The capacity of 39 is the exact length of the result: 21 characters of prefix, 17 of the
        // class name, and 1 for the parenthesis.
        return buildString(39) { append("GeneratedJsonAdapter(").append("JsAppGlobalResult").append(')') }
    }

    /**
     * Every field starts as null so that a key never seen can be told apart from one that was
     * read.
     */
    override fun fromJson(reader: JsonReader): JsAppGlobalResult {
        var userId: String? = null
        var orgId: String? = null
        var token: String? = null
        var isAdmin: Boolean? = null
        var deviceName: String? = null
        var deviceSn: String? = null
        var avatar: String? = null
        var birthday: String? = null
        var gender: Int? = null
        var name: String? = null
        var mobile: String? = null
        var region: String? = null
        var clientId: String? = null
        // All bits start set, and a set bit means "use the default". Only bits 11 and 12 are ever
        // cleared, one for each optional parameter at that position.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, since each branch
            // simply assigns its local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, so the reader stays aligned on the
                    // next name.
                    reader.skipValue()
                }
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with unexpectedNull. A key that is
                    // absent fails later with missingProperty.
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                }
                1 -> {
                    orgId = stringAdapter.fromJson(reader)
                    if (orgId == null) {
                        throw Util.unexpectedNull("orgId", "org_id", reader)
                    }
                }
                2 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                3 -> {
                    isAdmin = booleanAdapter.fromJson(reader)
                    if (isAdmin == null) {
                        throw Util.unexpectedNull("isAdmin", "is_admin", reader)
                    }
                }
                4 -> {
                    deviceName = stringAdapter.fromJson(reader)
                    if (deviceName == null) {
                        throw Util.unexpectedNull("deviceName", "device_name", reader)
                    }
                }
                5 -> {
                    deviceSn = stringAdapter.fromJson(reader)
                    if (deviceSn == null) {
                        throw Util.unexpectedNull("deviceSn", "device_sn", reader)
                    }
                }
                6 -> {
                    avatar = stringAdapter.fromJson(reader)
                    if (avatar == null) {
                        throw Util.unexpectedNull("avatar", "avatar", reader)
                    }
                }
                7 -> {
                    birthday = stringAdapter.fromJson(reader)
                    if (birthday == null) {
                        throw Util.unexpectedNull("birthday", "birthday", reader)
                    }
                }
                8 -> {
                    gender = intAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                }
                9 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                10 -> {
                    mobile = stringAdapter.fromJson(reader)
                    if (mobile == null) {
                        throw Util.unexpectedNull("mobile", "mobile", reader)
                    }
                }
                11 -> {
                    region = stringAdapter.fromJson(reader)
                    if (region == null) {
                        throw Util.unexpectedNull("region", "region", reader)
                    }

                    // The bit is cleared only after a non-null read, so it marks that region was
                    // supplied. For example, -1 and 0xfffff7ff give 0xfffff7ff.
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    clientId = stringAdapter.fromJson(reader)
                    if (clientId == null) {
                        throw Util.unexpectedNull("clientId", "client_id", reader)
                    }

                    // Clears bit 12 for client_id. If both keys are present, -1 becomes
                    // 0xffffe7ff, which is the value tested below.
                    mask = mask and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when both bit 11 and bit 12 were cleared. For example, with only region read
        // the mask stays 0xfffff7ff, and the reflective branch is taken.
        if (mask == 0xffffe7ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (userId == null) {
                throw Util.missingProperty("userId", "user_id", reader)
            } else if (orgId == null) {
                throw Util.missingProperty("orgId", "org_id", reader)
            } else if (token == null) {
                throw Util.missingProperty("token", "token", reader)
            } else if (isAdmin == null) {
                throw Util.missingProperty("isAdmin", "is_admin", reader)
            } else if (deviceName == null) {
                throw Util.missingProperty("deviceName", "device_name", reader)
            } else if (deviceSn == null) {
                throw Util.missingProperty("deviceSn", "device_sn", reader)
            } else if (avatar == null) {
                throw Util.missingProperty("avatar", "avatar", reader)
            } else if (birthday == null) {
                throw Util.missingProperty("birthday", "birthday", reader)
            } else if (gender == null) {
                throw Util.missingProperty("gender", "gender", reader)
            } else if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            } else if (mobile == null) {
                throw Util.missingProperty("mobile", "mobile", reader)
            }
            // region and clientId are non-null here because the mask test proves that both
            // branches assigned them.
            return JsAppGlobalResult(
                userId,
                orgId,
                token,
                isAdmin,
                deviceName,
                deviceSn,
                avatar,
                birthday,
                gender,
                name,
                mobile,
                region!!,
                clientId!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = constructorRef
            // Two threads may both find the cache empty and each do the lookup; the later store
            // replaces the earlier one with the same constructor.
            if (localConstructor == null) {
                // The parameter list is the thirteen field types, then an Int mask, then the
                // marker type. The mask says which parameters take their defaults: a set bit 11 or
                // 12 means region or clientId.
                localConstructor = JsAppGlobalResult::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Required values are checked inline while the argument list is built. region and
            // clientId may be null here, because their set mask bits make the constructor ignore
            // them.
            return localConstructor.newInstance(
                if (userId == null) {
                    throw Util.missingProperty("userId", "user_id", reader)
                } else {
                    userId
                },
                if (orgId == null) {
                    throw Util.missingProperty("orgId", "org_id", reader)
                } else {
                    orgId
                },
                if (token == null) {
                    throw Util.missingProperty("token", "token", reader)
                } else {
                    token
                },
                if (isAdmin == null) {
                    throw Util.missingProperty("isAdmin", "is_admin", reader)
                } else {
                    isAdmin
                },
                if (deviceName == null) {
                    throw Util.missingProperty("deviceName", "device_name", reader)
                } else {
                    deviceName
                },
                if (deviceSn == null) {
                    throw Util.missingProperty("deviceSn", "device_sn", reader)
                } else {
                    deviceSn
                },
                if (avatar == null) {
                    throw Util.missingProperty("avatar", "avatar", reader)
                } else {
                    avatar
                },
                if (birthday == null) {
                    throw Util.missingProperty("birthday", "birthday", reader)
                } else {
                    birthday
                },
                if (gender == null) {
                    throw Util.missingProperty("gender", "gender", reader)
                } else {
                    gender
                },
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader)
                } else {
                    name
                },
                if (mobile == null) {
                    throw Util.missingProperty("mobile", "mobile", reader)
                } else {
                    mobile
                },
                region,
                clientId,
                mask,
                /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsAppGlobalResult?) {
        // This adapter does not accept null; wrapping it with nullSafe() handles null before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call, including region and client_id, so the output always
        // has all thirteen keys.
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("org_id")
        stringAdapter.toJson(writer, value_.orgId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("is_admin")
        booleanAdapter.toJson(writer, value_.isAdmin)
        writer.name("device_name")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("device_sn")
        stringAdapter.toJson(writer, value_.deviceSn)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.endObject()
    }
}
