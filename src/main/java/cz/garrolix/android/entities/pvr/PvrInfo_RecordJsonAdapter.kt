/*
 * Converts PvrInfo.Record to and from a JSON object with the keys id, events, enabled and ruleId,
 * using one Moshi adapter per field type. fromJson gathers the values while walking the object and
 * builds the record after endObject. Because of that, id, events and enabled are required, while
 * ruleId may be null or absent. toJson writes all four keys in that order.
 */
package cz.garrolix.android.entities.pvr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import cz.garrolix.android.entities.adapter.moshi.AsBoolean

class PvrInfo_RecordJsonAdapter(moshi: Moshi) : JsonAdapter<PvrInfo.Record>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
			"id", "events", "enabled", "ruleId"
	)

	private val longAdapter: JsonAdapter<Long> =
			moshi.adapter(Long::class.java, emptySet(), "id")

	private val listOfStringAdapter: JsonAdapter<List<String>> =
			moshi.adapter(
					Types.newParameterizedType(
							List::class.java,
							String::class.java
					), emptySet(), "events")

	/**
	 * This adapter is requested with the AsBoolean qualifier, so enabled is read and written by
	 * whichever adapter Moshi has registered for that annotation, not by the plain Boolean one.
	 */
	private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.java, setOf(AsBoolean()), "enabled")

	/**
	 * The boxed Long type is the nullable variant, so a JSON null leaves ruleId null, and no null
	 * check follows its read.
	 */
	private val nullableLongAdapter: JsonAdapter<Long?> =
			moshi.adapter(Long::class.javaObjectType, emptySet(), "ruleId")

	override fun fromJson(reader: JsonReader): PvrInfo.Record {
		reader.beginObject()
		var _id: Long? = null
		var _events: List<String>? = null
		var _enabled: Boolean? = null
		var _ruleId: Long? = null
		loop@ while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> _id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id",
						"id", reader)
				1 -> _events = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("events",
						"events", reader)
				2 -> _enabled = booleanAtAsBooleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled",
						"enabled", reader)
				// Unlike the other fields, a null result is kept here, and an absent key also
				// stays null, so ruleId is never required.
				3 -> _ruleId = nullableLongAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Missing required keys fail only here, after the full object has been read. A duplicated
		// key keeps its last value.
		var _result = PvrInfo.Record(
				id = _id ?: throw missingProperty("id", "id", reader),
				events = _events ?: throw missingProperty("events", "events", reader),
				enabled = _enabled ?: throw missingProperty("enabled", "enabled", reader),
				ruleId = _ruleId
		)
		return _result
	}

	override fun toJson(writer: JsonWriter, value_: PvrInfo.Record?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		longAdapter.toJson(writer, value_.id)
		writer.name("events")
		listOfStringAdapter.toJson(writer, value_.events)
		writer.name("enabled")
		booleanAtAsBooleanAdapter.toJson(writer, value_.enabled)
		writer.name("ruleId")
		nullableLongAdapter.toJson(writer, value_.ruleId)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(PvrInfo.Record)"
	}
}
