/*
 * Converts a CheckInGroupRecord, which holds eight integer attendance counts, to and from a JSON
 * object whose snake_case keys map onto the Kotlin property names. fromJson matches each incoming
 * key against the options table by index and keeps each value in a nullable local. It builds the
 * record only after the whole object is read, so key order in the input does not matter. toJson
 * writes all eight keys in one fixed order through the same shared Int adapter. Both directions
 * require a non-null value for every field.
 */
package com.valvotra.app.smartoffice.data.bean

import kotlin.collections.emptySet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckInGroupRecordJsonAdapter(moshi: Moshi): JsonAdapter<CheckInGroupRecord>() {
    /**
     * Each key's position in this list is the branch number that selectName returns in fromJson,
     * so reordering the list means renumbering every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkin_total", "late_total", "leave_early_total", "member_total", "missing_total", "normal_total", "not_checkin_total", "overtime_total")

    /**
     * One adapter serves all eight count fields, even though the property name passed to Moshi
     * here is only checkInCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "checkInCount")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CheckInGroupRecord").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckInGroupRecord {
        // Each local stays null until its key is seen. A null left over after the loop means the
        // key was absent, and missingProperty reports it below.
        var checkInCount: Int? = null
        var lateCount: Int? = null
        var earlyCount: Int? = null
        var memberCount: Int? = null
        var missingTotal: Int? = null
        var normalTotal: Int? = null
        var notCheckInCount: Int? = null
        var overTimeCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any other key. A key
            // that appears twice simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once with an error naming both checkInCount and
                    // checkin_total, instead of being treated like an absent key; the seven
                    // branches below follow the same rule.
                    val value = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("checkInCount", "checkin_total", reader)
                    checkInCount = value
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("lateCount", "late_total", reader)
                    lateCount = value
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("earlyCount", "leave_early_total", reader)
                    earlyCount = value
                }
                3 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("memberCount", "member_total", reader)
                    memberCount = value
                }
                4 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("missingTotal", "missing_total", reader)
                    missingTotal = value
                }
                5 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("normalTotal", "normal_total", reader)
                    normalTotal = value
                }
                6 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("notCheckInCount", "not_checkin_total", reader)
                    notCheckInCount = value
                }
                7 -> {
                    val value = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("overTimeCount", "overtime_total", reader)
                    overTimeCount = value
                }
                -1 -> {
                    // On -1 the name has not been consumed yet, so it must be skipped before its
                    // value. Extra keys in the input are ignored this way rather than causing an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with the first seven keys but no overtime_total gets through the
        // loop, then fails here with a missing-property error for overTimeCount under
        // overtime_total.
        return CheckInGroupRecord(
            checkInCount = checkInCount ?: throw missingProperty("checkInCount", "checkin_total", reader),
            lateCount = lateCount ?: throw missingProperty("lateCount", "late_total", reader),
            earlyCount = earlyCount ?: throw missingProperty("earlyCount", "leave_early_total", reader),
            memberCount = memberCount ?: throw missingProperty("memberCount", "member_total", reader),
            missingTotal = missingTotal ?: throw missingProperty("missingTotal", "missing_total", reader),
            normalTotal = normalTotal ?: throw missingProperty("normalTotal", "normal_total", reader),
            notCheckInCount = notCheckInCount ?: throw missingProperty("notCheckInCount", "not_checkin_total", reader),
            overTimeCount = overTimeCount ?: throw missingProperty("overTimeCount", "overtime_total", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInGroupRecord?) {
        if (value == null) {
            // A null record is refused instead of being written as JSON null. Callers that may
            // pass null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every call emits all eight keys in this fixed order, which matches the complete set that
        // fromJson requires.
        writer.beginObject()
        writer.name("checkin_total")
        intAdapter.toJson(writer, value.checkInCount)
        writer.name("late_total")
        intAdapter.toJson(writer, value.lateCount)
        writer.name("leave_early_total")
        intAdapter.toJson(writer, value.earlyCount)
        writer.name("member_total")
        intAdapter.toJson(writer, value.memberCount)
        writer.name("missing_total")
        intAdapter.toJson(writer, value.missingTotal)
        writer.name("normal_total")
        intAdapter.toJson(writer, value.normalTotal)
        writer.name("not_checkin_total")
        intAdapter.toJson(writer, value.notCheckInCount)
        writer.name("overtime_total")
        intAdapter.toJson(writer, value.overTimeCount)
        writer.endObject()
    }

}
