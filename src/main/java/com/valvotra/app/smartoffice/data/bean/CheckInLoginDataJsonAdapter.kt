/*
 * Reads and writes CheckInLoginData as a JSON object holding a token string and a member_infos
 * array. fromJson collects both fields in any order and hands each array element to the adapter
 * Moshi supplies for CheckInMemberInfo. It fails if either field is null or absent. toJson writes
 * token first, then member_infos.
 */
package com.valvotra.app.smartoffice.data.bean

import kotlin.collections.emptySet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckInLoginDataJsonAdapter(moshi: Moshi):JsonAdapter<CheckInLoginData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "member_infos")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Types.newParameterizedType builds the List<CheckInMemberInfo> type, so Moshi returns a list
     * adapter that decodes each element as a CheckInMemberInfo.
     */
    private val listOfCheckInMemberInfoAdapter: JsonAdapter<List<CheckInMemberInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, CheckInMemberInfo::class.java), emptySet(), "memberInfos")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CheckInLoginData").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckInLoginData {
        var token: String? = null
        var memberInfos: List<CheckInMemberInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for token fails immediately. A token that is absent
                    // altogether fails only after the loop, in the constructor call.
                    token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token", reader)
                }
                1 -> {
                    memberInfos =  listOfCheckInMemberInfoAdapter.fromJson(reader) ?: throw unexpectedNull("memberInfos", "member_infos", reader)
                }

                -1 -> {
                    // Unknown keys are dropped. selectName leaves an unmatched name unread, so the
                    // name has to be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty member_infos array is accepted and gives an empty list. Only a missing or null
        // array fails.
        return CheckInLoginData(token = token ?: throw missingProperty("token", "token", reader), memberInfos = memberInfos ?: throw missingProperty("memberInfos",
             "member_infos", reader))
    }

    override fun toJson(writer: JsonWriter, value: CheckInLoginData?) {
        // Null is refused here; wrap the adapter with nullSafe() to allow writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("member_infos")
        listOfCheckInMemberInfoAdapter.toJson(writer, value.memberInfos)
        writer.endObject()
    }

}
