/*
 * Converts StreamError to and from JSON whose keys match the Kotlin property names exactly. No
 * field is required, so fromJson never reports a missing property: an empty object {} decodes to a
 * StreamError with all six fields null. The five string fields share one nullable String adapter,
 * and position uses a nullable Long adapter. toJson writes all six keys in declaration order.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StreamErrorJsonAdapter(moshi: Moshi) : JsonAdapter<StreamError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "mode", "content",
            "channelEvent", "errorCode", "position")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "position")


    /**
     * 33 = 21 for "GeneratedJsonAdapter(" + 11 for "StreamError" + 1 for ')'.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("StreamError").append(')')
    }

    override fun fromJson(reader: JsonReader): StreamError {
        var type: String? = null
        var mode: String? = null
        var content: String? = null
        var channelEvent: String? = null
        var errorCode: String? = null
        var position: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 5 match the options list; a key that appears twice keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> mode = nullableStringAdapter.fromJson(reader)
                2 -> content = nullableStringAdapter.fromJson(reader)
                3 -> channelEvent = nullableStringAdapter.fromJson(reader)
                4 -> errorCode = nullableStringAdapter.fromJson(reader)
                5 -> position = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to come first because selectName does not consume a name it
                    // fails to match.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StreamError(
                type = type,
                mode = mode,
                content = content,
                channelEvent = channelEvent,
                errorCode = errorCode,
                position = position
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamError?) {
        // A null StreamError is rejected even though every one of its fields is nullable; null
        // fields inside a non-null value are passed on to the adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value.mode)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("channelEvent")
        nullableStringAdapter.toJson(writer, value.channelEvent)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("position")
        nullableLongAdapter.toJson(writer, value.position)
        writer.endObject()
    }

}
