/*
 * Converts ActivatedServiceInfo to and from a JSON object of eight optional keys. Every field is
 * nullable, so fromJson never fails on a missing key or a JSON null; that field just stays null,
 * and unknown keys are skipped. The string fields share one adapter and the three integer fields
 * share another, while duration and channelIds go to the adapters Moshi supplies for their types.
 * toJson always emits all eight names in a fixed order and throws on a null value.
 */
package cz.garrolix.android.entities.userinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActivatedServiceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivatedServiceInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type",
            "description", "duration", "channelsCount", "channelIds", "pvr", "timeshift")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableActivatedServiceInfoDurationAdapter:
        JsonAdapter<ActivatedServiceInfoDuration?> =
            moshi.adapter(ActivatedServiceInfoDuration::class.java, emptySet(), "duration")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter so that null can be read and
     * written. channelsCount, pvr and timeshift all use it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "channelsCount")

    /**
     * Types.newParameterizedType builds the List<String> type so that Moshi picks an adapter aware
     * of the String element type rather than a raw list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "channelIds")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ActivatedServiceInfo").append(')') }

    override fun fromJson(reader: JsonReader): ActivatedServiceInfo {
        var name: String? = null
        var type: String? = null
        var description: String? = null
        var duration: ActivatedServiceInfoDuration? = null
        var channelsCount: Int? = null
        var channelIds: List<String>? = null
        var pvr: Int? = null
        var timeshift: Int? = null
        reader.beginObject()
        // Keys may arrive in any order, and if one repeats, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> duration = nullableActivatedServiceInfoDurationAdapter.fromJson(reader)
                4 -> channelsCount = nullableIntAdapter.fromJson(reader)
                5 -> channelIds = nullableListOfStringAdapter.fromJson(reader)
                6 -> pvr = nullableIntAdapter.fromJson(reader)
                7 -> timeshift = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActivatedServiceInfo(
            name = name,
            type = type,
            description = description,
            duration = duration,
            channelsCount = channelsCount,
            channelIds = channelIds,
            pvr = pvr,
            timeshift = timeshift
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivatedServiceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Under Moshi's default writer settings, a null value is dropped together with its name
        // unless serializeNulls is on. As a result, null fields may be absent from the output even
        // though every name is written here.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("duration")
        nullableActivatedServiceInfoDurationAdapter.toJson(writer, value_.duration)
        writer.name("channelsCount")
        nullableIntAdapter.toJson(writer, value_.channelsCount)
        writer.name("channelIds")
        nullableListOfStringAdapter.toJson(writer, value_.channelIds)
        writer.name("pvr")
        nullableIntAdapter.toJson(writer, value_.pvr)
        writer.name("timeshift")
        nullableIntAdapter.toJson(writer, value_.timeshift)
        writer.endObject()
    }
}
