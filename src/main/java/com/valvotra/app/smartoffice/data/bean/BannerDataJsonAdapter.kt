package com.valvotra.app.smartoffice.data.bean

import ma.a0_2
import ma.h_2
import ma.m_2
import ma.t_2
import ma.w_2
import na.c

class BannerDataJsonAdapter(
    moshi: w_2
) : h_2<BannerData>() {
    /**
     * The index of each name here must match its branch in fromJson: 0 is campaign_id and 5 is
     * tags.
     */
    private val options: m_2.b_2 = m_2.b_2.a("campaign_id", "place_id",
        "content_uri", "img_url", "title", "tags")

    private val stringAdapter: h_2<String> = moshi.g<String>(String::class.java, emptySet(),
        "campaignId")

    private val nullableStringAdapter: h_2<String?> = moshi.g<String?>(String::class.java,
        emptySet(), "jumpLink")

    private val nullableMapOfStringStringAdapter: h_2<Map<String, String>?> =
        moshi.g<Map<String, String>?>(a0_2.m(Map::class.java, String::class.java,
        String::class.java), emptySet(), "tags")

    override fun toString(): String = StringBuilder(32)
        .append("GeneratedJsonAdapter(").append("BannerData").append(')').toString()

    override fun fromJson(reader: m_2): BannerData {
        var campaignId: String? = null
        var placeId: String? = null
        var jumpLink: String? = null
        var imgUrl: String? = null
        var title: String? = null
        var tags: Map<String, String>? = null
        reader.b()
        while (reader.u()) {
            when (reader.n0(options)) {
                -1 -> {
                    // Both the unknown name and its value are skipped, so the reader stays in step
                    // for the next key.
                    reader.z0()
                    reader.E0()
                }
                0 -> {
                    // An explicit JSON null for a required field throws here. A key that is
                    // missing throws after the loop.
                    campaignId = stringAdapter.fromJson(reader) ?: throw c.B("campaignId",
                            "campaign_id", reader)
                }
                1 -> {
                    placeId = stringAdapter.fromJson(reader) ?: throw c.B("placeId", "place_id",
                            reader)
                }
                2 -> {
                    jumpLink = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    imgUrl = stringAdapter.fromJson(reader) ?: throw c.B("imgUrl", "img_url",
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
        reader.d()
        // Absent nullable fields stay null. Absent campaign_id, place_id or img_url throw instead.
        return BannerData(
                campaignId = campaignId ?: throw c.s("campaignId", "campaign_id", reader),
                placeId = placeId ?: throw c.s("placeId", "place_id", reader),
                jumpLink = jumpLink,
                imgUrl = imgUrl ?: throw c.s("imgUrl", "img_url", reader),
                title = title,
                tags = tags
        )
    }

    override fun toJson(writer: t_2, value_: BannerData?) {
        // A null value is rejected rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // Keys are written in a fixed order, with all six always emitted.
        writer.L("campaign_id")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.L("place_id")
        stringAdapter.toJson(writer, value_.placeId)
        writer.L("content_uri")
        nullableStringAdapter.toJson(writer, value_.jumpLink)
        writer.L("img_url")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.L("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.L("tags")
        nullableMapOfStringStringAdapter.toJson(writer, value_.tags)
        writer.u()
    }
}
