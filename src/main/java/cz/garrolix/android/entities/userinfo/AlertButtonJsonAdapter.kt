/*
 * Converts AlertButton to and from a JSON object with four optional string keys, all handled by
 * one shared nullable string adapter from the given Moshi. fromJson leaves any missing or null key
 * as null and skips unknown keys. toJson writes the four names in a fixed order.
 */
package cz.garrolix.android.entities.userinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlertButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlertButton>() {
    /**
     * Indices 0 to 3 from selectName map to label, actionUrl, prettyUrl and qrCodeUrl in fromJson,
     * and -1 means an unmatched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "actionUrl",
            "prettyUrl", "qrCodeUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AlertButton").append(')') }

    override fun fromJson(reader: JsonReader): AlertButton {
        var label: String? = null
        var actionUrl: String? = null
        var prettyUrl: String? = null
        var qrCodeUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> actionUrl = nullableStringAdapter.fromJson(reader)
                2 -> prettyUrl = nullableStringAdapter.fromJson(reader)
                3 -> qrCodeUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject fails unless the reader sits at the object's end, which the loop guarantees by
        // reading until hasNext is false.
        reader.endObject()
        return AlertButton(
            label = label,
            actionUrl = actionUrl,
            prettyUrl = prettyUrl,
            qrCodeUrl = qrCodeUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlertButton?) {
        // Null input throws instead of writing JSON null. Wrapping this adapter with nullSafe()
        // makes it write null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("actionUrl")
        nullableStringAdapter.toJson(writer, value_.actionUrl)
        writer.name("prettyUrl")
        nullableStringAdapter.toJson(writer, value_.prettyUrl)
        writer.name("qrCodeUrl")
        nullableStringAdapter.toJson(writer, value_.qrCodeUrl)
        writer.endObject()
    }
}
