/*
 * Converts RecommendationItemEvent to and from JSON objects with Moshi, handing each field to a
 * per-type adapter taken from the Moshi instance when the adapter is built. fromJson reads keys in
 * any order through the options table, skips unknown keys and rejects explicit nulls for every
 * field except availableTo. It then builds the object through the primary constructor when both
 * availableTo and availability were present, or through a reflected defaults constructor, cached
 * across calls, when either was absent. toJson writes all seven keys in a fixed order and maps
 * channelId back to the "channel" key.
 */
package cz.garrolix.android.entities.homescreen.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.adapter.moshi.AsDuration
import cz.garrolix.android.entities.playbase.Program
import java.lang.reflect.Constructor
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Duration

class RecommendationItemEventJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationItemEvent>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering this list
     * requires renumbering those branches; index 4 is the JSON key "channel", which fills
     * channelId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId",
            "startTime", "endTime", "duration", "channel", "availableTo", "availability")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "eventId")

    private val dateTimeAdapter: JsonAdapter<DateTime> =
            moshi.adapter<DateTime>(DateTime::class.java, emptySet(), "startTime")

    /**
     * Looked up with the AsDuration(SECONDS) qualifier, so the Moshi instance must have an adapter
     * registered for that annotation or construction fails.
     */
    private val durationAtAsDurationAdapter: JsonAdapter<Duration> =
            moshi.adapter<Duration>(Duration::class.java,
                    setOf(AsDuration(TimeUnit.SECONDS)), "duration")

    /**
     * Kept apart from dateTimeAdapter because availableTo alone may hold an explicit JSON null;
     * the other DateTime fields throw on null.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
            moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "availableTo")

    private val availabilityAdapter: JsonAdapter<Program.Availability> =
            moshi.adapter<Program.Availability>(Program.Availability::class.java, emptySet(),
                    "availability")

    /**
     * Caches the reflected defaults constructor; two threads racing here at worst both look it up
     * and store equal values.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendationItemEvent>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RecommendationItemEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendationItemEvent {
        var eventId: String? = null
        var startTime: DateTime? = null
        var endTime: DateTime? = null
        var duration: Duration? = null
        var channelId: String? = null
        var availableTo: DateTime? = null
        var availability: Program.Availability? = null
        // Cleared bits mark parameters with default values that were present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                            "eventId", reader)
                }
                1 -> {
                    startTime = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                            "startTime", reader)
                }
                2 -> {
                    endTime = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                            "endTime", reader)
                }
                3 -> {
                    duration = durationAtAsDurationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("duration", "duration", reader)
                }
                4 -> {
                    channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                            "channel", reader)
                }
                5 -> {
                    availableTo = nullableDateTimeAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit null, so a JSON null
                    // is passed through rather than replaced by the default.
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    availability = availabilityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("availability", "availability", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff9f is -1 with bits 5 (0x20) and 6 (0x40) cleared, so this is true only when both
        // availableTo and availability appeared in the JSON.
        if (mask0 == 0xffffff9f.toInt()) {
            return RecommendationItemEvent(
                    eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                    endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                    duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                    channelId = channelId ?: throw Util.missingProperty("channelId", "channel", reader),
                    availableTo = availableTo,
                    availability = availability as Program.Availability
            )
        } else {
            // The synthetic constructor takes the seven fields plus an int mask and a marker; each
            // set bit in mask0 makes Kotlin use that parameter's default, so the null passed for a
            // missing availability is ignored.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RecommendationItemEvent> = this.constructorRef ?:
            RecommendationItemEvent::class.java.getDeclaredConstructor(
                    String::class.java, DateTime::class.java, DateTime::class.java,
                    Duration::class.java, String::class.java, DateTime::class.java,
                    Program.Availability::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Missing required fields still throw here, before any reflection call runs.
            return localConstructor.newInstance(
                    eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
                    startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                    endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
                    duration ?: throw Util.missingProperty("duration", "duration", reader),
                    channelId ?: throw Util.missingProperty("channelId", "channel", reader),
                    availableTo,
                    availability,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecommendationItemEvent?) {
        // Nulls are refused here; callers needing them wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("startTime")
        dateTimeAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        dateTimeAdapter.toJson(writer, value_.endTime)
        writer.name("duration")
        durationAtAsDurationAdapter.toJson(writer, value_.duration)
        // Written under "channel" to match options index 4, so output reads back through fromJson.
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("availableTo")
        // A null availableTo is handed to the writer, and whether the key then appears depends on
        // the writer's serializeNulls setting.
        nullableDateTimeAdapter.toJson(writer, value_.availableTo)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value_.availability)
        writer.endObject()
    }
}
