/*
 * Converts UserOrgNotifyCount to and from JSON under the keys org_id and counts. Reading stores
 * each value in a local while walking the object, then builds the instance after endObject;
 * writing emits both keys in a fixed order through delegate adapters taken from the Moshi
 * instance.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserOrgNotifyCountJsonAdapter(moshi: Moshi) : JsonAdapter<UserOrgNotifyCount>() {
	
	/**
	 * The position of each name is the branch number matched in fromJson, so reordering these
	 * names sends values to the wrong field.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("org_id", "counts")
	
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orgId")
	
	/**
	 * Int::class.javaObjectType gives boxed Integer, because generic type arguments cannot be
	 * primitive.
	 */
	private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Int::class.javaObjectType), emptySet(), "counts")
	
	override fun toString(): String = buildString(40) {
			append("GeneratedJsonAdapter(").append("UserOrgNotifyCount").append(')')
			}
	
	override fun fromJson(reader: JsonReader): UserOrgNotifyCount {
		var orgId: String? = null
		var countsOrNull: Map<String, Int>? = null
		reader.beginObject()
			while (reader.hasNext()) {
				when (reader.selectName(options)) {
					// An explicit JSON null for either key fails at once instead of being treated
					// as absent.
					0 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "org_id", reader)
					1 -> countsOrNull = mapOfStringIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("counts", "counts", reader)
					-1 -> {
						// Unknown name, skip it.
						reader.skipName()
						reader.skipValue()
						}
					}
			}
		reader.endObject()
		// A key missing from the input leaves its local null, which throws here only after the
		// whole object has been consumed.
		return UserOrgNotifyCount(
				orgId = orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
				counts = countsOrNull ?: throw Util.missingProperty("counts", "counts", reader)
				)
		}
	
	override fun toJson(writer: JsonWriter, value_: UserOrgNotifyCount?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
		writer.beginObject()
			writer.name("org_id")
			stringAdapter.toJson(writer, value_.orgId)
			writer.name("counts")
			mapOfStringIntAdapter.toJson(writer, value_.counts)
			writer.endObject()
		}
	}
