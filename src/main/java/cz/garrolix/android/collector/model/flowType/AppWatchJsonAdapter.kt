/*
 * Reads and writes AppWatch as a JSON object through Moshi. Keys are matched by index against a
 * fixed option list, and each value is stored in a local nullable variable. AppWatch is built
 * after the object ends. Only type, content and position are required: an explicit null for them
 * throws during the loop, and their absence throws when the object is built. The other seven
 * fields accept null and absence alike.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppWatchJsonAdapter(moshi: Moshi) : JsonAdapter<AppWatch>() {
    /**
     * These indices must match the when branches in fromJson; position, for example, is index 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "mode", "duration", "reportReason", "type", "content", "channelEvent", "channelEventStart", "position", "audioLanguage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "action")
    /**
     * javaObjectType requests the boxed Long, whose adapter can return null for duration and
     * channelEventStart, unlike the primitive long that longAdapter below uses for position.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "position")

    override fun toString(): String = "GeneratedJsonAdapter(AppWatch)"

    override fun fromJson(reader: JsonReader): AppWatch {
        var action: String? = null
        var mode: String? = null
        var duration: Long? = null
        var reportReason: String? = null
        var type: String? = null
        var content: String? = null
        var channelEvent: String? = null
        var channelEventStart: Long? = null
        var position: Long? = null
        var audioLanguage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for unknown keys, and a repeated key leaves its last value.
            when (reader.selectName(options)) {
                0 -> action = nullableStringAdapter.fromJson(reader)
                1 -> mode = nullableStringAdapter.fromJson(reader)
                // Duration takes a JSON number or null; a number that is not a whole 64-bit
                // integer makes the read fail.
                2 -> duration = nullableLongAdapter.fromJson(reader)
                3 -> reportReason = nullableStringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                6 -> channelEvent = nullableStringAdapter.fromJson(reader)
                7 -> channelEventStart = nullableLongAdapter.fromJson(reader)
                8 -> position = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
                9 -> audioLanguage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values, including nested objects or arrays, are
                    // skipped whole so that the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent required fields are checked in the order type, content, position, so an object
        // missing both content and position reports content.
        return AppWatch(action = action, mode = mode, duration = duration, reportReason=reportReason,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                channelEvent = channelEvent,
                channelEventStart = channelEventStart,
                position = position ?: throw Util.missingProperty("position", "position", reader),
                audioLanguage = audioLanguage)
    }

    override fun toJson(writer: JsonWriter, value_: AppWatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten names are written in options order. Null nullable fields are dropped by the
        // writer unless serializeNulls is on, so by default an event with only the required fields
        // set writes three keys.
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)

        writer.name("mode")
        nullableStringAdapter.toJson(writer, value_.mode)

        writer.name("duration")
        nullableLongAdapter.toJson(writer, value_.duration)

        writer.name("reportReason")
        nullableStringAdapter.toJson(writer, value_.reportReason)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("content")
        stringAdapter.toJson(writer, value_.content)

        writer.name("channelEvent")
        nullableStringAdapter.toJson(writer, value_.channelEvent)

        writer.name("channelEventStart")
        nullableLongAdapter.toJson(writer, value_.channelEventStart)

        writer.name("position")
        longAdapter.toJson(writer, value_.position)

        writer.name("audioLanguage")
        nullableStringAdapter.toJson(writer, value_.audioLanguage)

        writer.endObject()
    }
}
