/*
 * Reads and writes SourcePlayFlow as a JSON object with snake_case keys. fromJson stores each
 * recognized key in a local nullable variable, skips unknown keys and builds the object only after
 * endObject, so the order of keys in the input does not matter. source and event_id go through the
 * non-null String adapter and must be present and non-null. The three optional ids go through
 * nullable adapters and stay null when absent. toJson writes all five keys in a fixed order.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SourcePlayFlowJsonAdapter(moshi: Moshi) : JsonAdapter<SourcePlayFlow>() {
    private val options: JsonReader.Options = JsonReader.Options.of("source", "event_id",
            "show_id", "recommendation_id", "channel_category_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "source")

    /**
     * javaObjectType selects the boxed java.lang.Long, so the adapter can carry null, which the
     * primitive long type could not.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "showId")

    /**
     * One instance serves both recommendation_id and channel_category_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "recommendationId")

    /**
     * 36 = 21 for "GeneratedJsonAdapter(" + 14 for "SourcePlayFlow" + 1 for ')'.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SourcePlayFlow").append(')')
    }

    override fun fromJson(reader: JsonReader): SourcePlayFlow {
        var source: String? = null
        var eventId: String? = null
        var showId: Long? = null
        var recommendationId: String? = null
        var channelCategoryId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The indexes follow the options order: 0 source, 1 event_id, 2 show_id, 3
            // recommendation_id, 4 channel_category_id, and -1 for an unrecognized key.
            when (reader.selectName(options)) {
                0 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                }
                1 -> {
                    eventId = stringAdapter.fromJson(reader)
                    if (eventId == null) {
                        throw Util.unexpectedNull("eventId", "event_id", reader)
                    }
                }
                2 -> {
                    // An absent key and an explicit null both leave showId null, so the two cases
                    // cannot be told apart afterwards.
                    showId = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    recommendationId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    channelCategoryId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must consume it
                    // before skipValue discards the value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SourcePlayFlow(
                source = source ?: throw Util.missingProperty("source", "source", reader),
                eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
                showId = showId,
                recommendationId = recommendationId,
                channelCategoryId = channelCategoryId
        )
    }

    override fun toJson(writer: JsonWriter, value: SourcePlayFlow?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("show_id")
        nullableLongAdapter.toJson(writer, value.showId)
        writer.name("recommendation_id")
        nullableStringAdapter.toJson(writer, value.recommendationId)
        writer.name("channel_category_id")
        nullableStringAdapter.toJson(writer, value.channelCategoryId)
        writer.endObject()
    }
}
