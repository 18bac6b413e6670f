/*
 * Reads and writes WechatUser JSON with three delegates: a nullable string adapter for city,
 * country and province, a non-null string adapter for head_img_url and nickname, and an int
 * adapter for sex. fromJson fills one local per field while scanning keys and skips unknown ones.
 * It constructs the object only after endObject. toJson writes all six keys in a fixed order.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WechatUserJsonAdapter(moshi: Moshi) : JsonAdapter<WechatUser>() {
	
	/**
	 * This order must match the branch indices 0 to 5 in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("city", "country",
			"head_img_url", "nickname", "province", "sex")
	
	/**
	 * One adapter serves city, country and province, all of which accept JSON null.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "city")
	
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "headImgUrl")
	
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sex")
	
	override fun toString(): String = buildString(32) {
			append("GeneratedJsonAdapter(").append("WechatUser").append(')')
			}
	
	override fun fromJson(reader: JsonReader): WechatUser {
		var city: String? = null
		var country: String? = null
		var headImgUrl: String? = null
		var nickname: String? = null
		var province: String? = null
		// Boxed so that a missing sex key can be told apart from a real value such as 0.
		var sex: Int? = null
		reader.beginObject()
			while (reader.hasNext()) {
				when (reader.selectName(options)) {
					// A null here is kept as it is, and a repeated key overwrites the earlier
					// value.
					0 -> city = nullableStringAdapter.fromJson(reader)
					1 -> country = nullableStringAdapter.fromJson(reader)
					2 -> headImgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headImgUrl",
							"head_img_url", reader)
					3 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
							"nickname", reader)
					4 -> province = nullableStringAdapter.fromJson(reader)
					// Unlike the optional strings, an explicit null fails immediately and reports
					// the JSON path of the offending value.
					5 -> sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex",
							"sex", reader)
					-1 -> {
						// Unknown name, skip it.
						reader.skipName()
						reader.skipValue()
						}
					}
			}
		reader.endObject()
		// Optional fields stay null when absent. Each missing required field throws, and
		// headImgUrl is checked first.
		return WechatUser(
				city = city,
				country = country,
				headImgUrl = headImgUrl ?: throw Util.missingProperty("headImgUrl", "head_img_url", reader),
				nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
				province = province,
				sex = sex ?: throw Util.missingProperty("sex", "sex", reader)
				)
		}
	
	override fun toJson(writer: JsonWriter, value_: WechatUser?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
		writer.beginObject()
			writer.name("city")
			nullableStringAdapter.toJson(writer, value_.city)
			writer.name("country")
			nullableStringAdapter.toJson(writer, value_.country)
			writer.name("head_img_url")
			stringAdapter.toJson(writer, value_.headImgUrl)
			writer.name("nickname")
			stringAdapter.toJson(writer, value_.nickname)
			writer.name("province")
			nullableStringAdapter.toJson(writer, value_.province)
			writer.name("sex")
			intAdapter.toJson(writer, value_.sex)
			writer.endObject()
		}
	}
