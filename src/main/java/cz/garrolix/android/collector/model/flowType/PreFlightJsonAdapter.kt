/*
 * Converts PreFlight to and from a JSON object with one key. fromJson scans the keys, sends "name"
 * to the shared String adapter and skips all others, then builds PreFlight after endObject. toJson
 * writes the single key back.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreFlightJsonAdapter(moshi: Moshi) : JsonAdapter<PreFlight>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * 31 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 9 for "PreFlight" and
     * 1 for ')'.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PreFlight").append(')')
    }

    override fun fromJson(reader: JsonReader): PreFlight {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "name" and -1 is any other key; if "name" appears twice, the last value
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while a missing key fails later, at
                    // construction, through missingProperty.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreFlight(
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PreFlight?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
