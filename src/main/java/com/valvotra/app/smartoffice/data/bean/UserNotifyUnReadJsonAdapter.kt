/*
 * Reads and writes UserNotifyUnRead: a map of counts under global and a list of per-organisation
 * entries under orgs. Both keys are required and may not be null. Element conversion is delegated
 * to the adapters Moshi resolves for the map and list types. The object is only built after
 * endObject, so key order is free.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserNotifyUnRead under the JSON names global, orgs. A required key that is absent or null
 * fails with a JsonDataException; unknown keys are skipped.
 */
class UserNotifyUnReadJsonAdapter(moshi: Moshi) : JsonAdapter<UserNotifyUnRead>() {

    private val options: JsonReader.Options = JsonReader.Options.of("global", "orgs")

    /**
     * Int::class.javaObjectType gives Integer, because type arguments must be reference types.
     * Values are read as ints: 2 is accepted, while 2.5 and 3000000000 fail.
     */
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType), emptySet(), "global")

    /**
     * Each list element goes to whatever adapter the Moshi instance resolves for
     * UserOrgNotifyCount.
     */
    private val listOfUserOrgNotifyCountAdapter: JsonAdapter<List<UserOrgNotifyCount>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserOrgNotifyCount::class.java), emptySet(), "orgs")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserNotifyUnRead").append(')')
    }

    override fun fromJson(reader: JsonReader): UserNotifyUnRead {
        var global: Map<String, Int>? = null
        var orgs: List<UserOrgNotifyCount>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails here at once. Empty {} and [] are accepted as
                // values.
                0 -> global = mapOfStringIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("global", "global", reader)
                1 -> orgs = listOfUserOrgNotifyCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgs", "orgs", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"global":{"WORK":3},"orgs":[]} gives a map with one entry and an empty list.
        // {"global":{}} fails on the missing orgs.
        return UserNotifyUnRead(
            global = global ?: throw Util.missingProperty("global", "global", reader),
            orgs = orgs ?: throw Util.missingProperty("orgs", "orgs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserNotifyUnRead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("global")
        // Map and list are written through the same adapters used for reading, so the output reads
        // back with fromJson.
        mapOfStringIntAdapter.toJson(writer, value_.global)
        writer.name("orgs")
        listOfUserOrgNotifyCountAdapter.toJson(writer, value_.orgs)
        writer.endObject()
    }
}
