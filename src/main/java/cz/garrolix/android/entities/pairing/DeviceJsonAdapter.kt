/*
 * Converts Device to and from JSON with Moshi, and hands each field to an adapter fetched from the
 * Moshi instance at construction. fromJson walks the object once, matching names against a fixed
 * option list. It collects values in locals and builds the Device only after the closing brace, so
 * fields may arrive in any order. toJson writes all five fields in declaration order.
 */
package cz.garrolix.android.entities.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.joda.time.DateTime

/**
 * GENERATED CODE
 */ 
internal class DeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Device>() {
    /**
     * selectName returns the position in this list, so the order here must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "product",
        "lastLogin")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter<DateTime?>(DateTime::class.java,
        emptySet(), "lastLogin")

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Device").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Device {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var type: String? = null
        var product: String? = null
        var lastLogin: DateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id and type are required. An explicit JSON null for either throws here, while an
                // absent key throws missingProperty when the object is built.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                3 -> product = nullableStringAdapter.fromJson(reader)
                4 -> lastLogin = nullableDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects included, so unknown keys
                    // do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5,"type":"tv","extra":1} yields id 5 and type tv, with null name, product
        // and lastLogin, and extra ignored.
        return Device(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            product = product,
            lastLogin = lastLogin
        )
    }

    override fun toJson(writer: JsonWriter, value_: Device?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("product")
        nullableStringAdapter.toJson(writer, value_.product)
        writer.name("lastLogin")
        nullableDateTimeAdapter.toJson(writer, value_.lastLogin)
        writer.endObject()
    }
}
