/*
 * Converts BannerData to and from JSON by hand, mapping each snake_case key to its property.
 * Reading matches keys against a fixed options table and passes each value to one of three
 * delegate adapters. The results are kept in locals, and the object is built only after the whole
 * JSON object is consumed. Writing emits all six keys in a fixed order through the same delegates.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerData>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_id", "place_id",
        "content_uri", "img_url", "title", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "campaignId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "jumpLink")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "tags")

    override fun toString(): String = StringBuilder(32)
        .append("GeneratedJsonAdapter(").append("BannerData").append(')').toString()

    override fun fromJson(reader: JsonReader): BannerData {
        var campaignId: String? = null
        var placeId: String? = null
        var jumpLink: String? = null
        var imgUrl: String? = null
        var title: String? = null
        var tags: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped together with their value; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull.
                    // That is a different error from the missingProperty raised when the key never
                    // appears.
                    campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
                            "campaign_id", reader)
                }
                1 -> {
                    placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeId", "place_id",
                            reader)
                }
                2 -> {
                    jumpLink = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "img_url",
                            reader)
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    tags = nullableMapOfStringStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A required field still null at this point was never present in the input, so building
        // fails. For example, a payload lacking img_url throws even if the other five keys are
        // valid.
        return BannerData(
                campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
                placeId = placeId ?: throw Util.missingProperty("placeId", "place_id", reader),
                jumpLink = jumpLink,
                imgUrl = imgUrl ?: throw Util.missingProperty("imgUrl", "img_url", reader),
                title = title,
                tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerData?) {
        if (value_ == null) {
            // Null banners must go through a nullSafe wrapper; this method only writes non-null
            // values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.name("place_id")
        stringAdapter.toJson(writer, value_.placeId)
        writer.name("content_uri")
        nullableStringAdapter.toJson(writer, value_.jumpLink)
        writer.name("img_url")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("tags")
        nullableMapOfStringStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
