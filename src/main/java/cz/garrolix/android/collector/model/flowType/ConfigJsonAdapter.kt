/*
 * Converts Config objects to and from JSON objects with the keys config, value, old and source,
 * using String adapters taken from Moshi. Reading matches each key against a fixed option list and
 * keeps the value in a local. Config is built only after the closing brace, so key order in the
 * input does not matter. Writing emits all four keys in a fixed order and passes old to its
 * adapter even when it is null.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
    /**
     * The index of each name here is what selectName returns, and the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("config", "value", "old", "source")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "config")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "old")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Config").append(")")
    }

    override fun fromJson(reader: JsonReader): Config {
        var config: String? = null
        var value: String? = null
        var old: String? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws at once, naming both the property and the
                // JSON key.
                0 -> config = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "config", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                // old is optional: it may be JSON null or absent, and in both cases it stays null.
                2 -> old = nullableStringAdapter.fromJson(reader)
                3 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is still null here and throws missingProperty; the
        // first missing one in argument order is reported.
        return Config(
            config = config ?: throw Util.missingProperty("config", "config", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            old = old,
            source = source ?: throw Util.missingProperty("source", "source", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Config?) {
        // A null Config is rejected; wrap the adapter with nullSafe() to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("config")
        stringAdapter.toJson(writer, value_.config)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("old")
        nullableStringAdapter.toJson(writer, value_.old)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }
}
