/*
 * Converts HomeScreenPlay to and from a JSON object with snake_case keys, such as category_id for
 * categoryId. fromJson reads each key into a nullable local and builds the object only after the
 * whole JSON object is consumed, so every field must be present and non-null. toJson writes all
 * five fields back in a fixed order. Both directions reuse the options table and the two delegate
 * adapters built once per instance.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeScreenPlayJsonAdapter(moshi: Moshi) : JsonAdapter<HomeScreenPlay>() {

    /**
     * The order of these names sets the index that selectName returns, so cases 0 to 4 in fromJson
     * must keep the same order; for example "event_position" is index 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "play_action", "event_position", "event_id", "category_position")

    /**
     * One String delegate is shared by categoryId, playAction and eventId.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "categoryId")

    /**
     * Built for the primitive int type, this delegate is shared by eventPosition and
     * categoryPosition.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "eventPosition")

    override fun toString(): String = "GeneratedJsonAdapter(HomeScreenPlay)"

    override fun fromJson(reader: JsonReader): HomeScreenPlay {
        var categoryId: String? = null
        var playAction: String? = null
        var eventPosition: Int? = null
        var eventId: String? = null
        var categoryPosition: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised key gives -1, and the key and its value are skipped; a key seen
            // twice keeps the last value read.
            when (reader.selectName(options)) {
                0 -> {
                    categoryId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, with an error naming
                    // both the property and its JSON key.
                    if (categoryId == null) {
                        throw Util.unexpectedNull("categoryId", "category_id", reader)
                    }
                }
                1 -> {
                    playAction = stringAdapter.fromJson(reader)
                    if (playAction == null) {
                        throw Util.unexpectedNull("playAction", "play_action", reader)
                    }
                }
                2 -> {
                    eventPosition = intAdapter.fromJson(reader)
                    if (eventPosition == null) {
                        throw Util.unexpectedNull("eventPosition", "event_position", reader)
                    }
                }
                3 -> {
                    eventId = stringAdapter.fromJson(reader)
                    if (eventId == null) {
                        throw Util.unexpectedNull("eventId", "event_id", reader)
                    }
                }
                4 -> {
                    categoryPosition = intAdapter.fromJson(reader)
                    if (categoryPosition == null) {
                        throw Util.unexpectedNull("categoryPosition", "category_position", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws only when its key never appeared, so an object without event_id fails
        // with a missing-property error after the object has been fully read.
        return HomeScreenPlay(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            playAction = playAction ?: throw Util.missingProperty("playAction", "play_action", reader),
            eventPosition = eventPosition ?: throw Util.missingProperty("eventPosition", "event_position", reader),
            eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
            categoryPosition = categoryPosition ?: throw Util.missingProperty("categoryPosition", "category_position", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeScreenPlay?) {
        // A null instance is rejected rather than written as JSON null; callers who want JSON null
        // must use a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("play_action")
        stringAdapter.toJson(writer, value_.playAction)
        writer.name("event_position")
        intAdapter.toJson(writer, value_.eventPosition)
        writer.name("event_id")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("category_position")
        intAdapter.toJson(writer, value_.categoryPosition)
        writer.endObject()
    }
}
