/*
 * Reads and writes ContentStream as a JSON object with four optional string fields through Moshi.
 * fromJson maps each recognized name to its index in the options table and fills a local variable,
 * skipping unknown names. toJson writes all four names in the same order. One string adapter,
 * fetched at construction, serves every field.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentStreamJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ContentStream>() {
    /**
     * Indices 0 to 3 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "timedataUrl",
            "vastUrl", "drmSystemID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    /**
     * Capacity 35 is 21 characters for the prefix, 13 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
            StringBuilder(35).apply {
                append("GeneratedJsonAdapter(").append("ContentStream").append(')')
            }.toString()

    override fun fromJson(reader: JsonReader): ContentStream {
        reader.beginObject()
        var url: String? = null
        var timedataUrl: String? = null
        var vastUrl: String? = null
        var drmSystemID: String? = null
        // Missing keys leave their field null, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> timedataUrl = nullableStringAdapter.fromJson(reader)
                2 -> vastUrl = nullableStringAdapter.fromJson(reader)
                3 -> drmSystemID = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ContentStream(
        url = url,
        timedataUrl = timedataUrl,
        vastUrl = vastUrl,
        drmSystemID = drmSystemID
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentStream?) {
        // Null is refused here; a nullable ContentStream is written through the nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("timedataUrl")
        nullableStringAdapter.toJson(writer, value_.timedataUrl)
        writer.name("vastUrl")
        nullableStringAdapter.toJson(writer, value_.vastUrl)
        writer.name("drmSystemID")
        nullableStringAdapter.toJson(writer, value_.drmSystemID)
        writer.endObject()
    }
}
