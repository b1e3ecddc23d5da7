/*
 * Converts TimeShift objects to and from JSON objects with Moshi, handing each field to a
 * sub-adapter fetched once from the Moshi instance at construction. fromJson collects the ten
 * fields into local variables while scanning the object, records in a bit mask which fields with
 * defaults appeared, and then builds the object either through the plain constructor or through a
 * cached reflective constructor that fills in Kotlin defaults. toJson writes the same ten keys
 * back in a fixed order. Two JSON keys differ from the property names: "event" feeds eventEpg and
 * "drm" feeds hasDrm.
 */
package cz.garrolix.android.entities.playbase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class TimeShiftJsonAdapter(moshi: Moshi): JsonAdapter<TimeShift>() {

    /**
     * Reflective defaults constructor, looked up on the first object that lacks any defaulted key
     * and reused afterwards; volatile so a reference written by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<TimeShift>? = null

    /**
     * Key order matters: selectName returns the index of the matched key, and the when branches in
     * fromJson rely on these positions, 0 for startTime through 9 for freeSeekSeconds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "duration",
            "actualStartTime", "actualEndTime", "url", "vastUrl", "timedataUrl", "event", "drm",
            "freeSeekSeconds")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, kotlin.collections.emptySet(), "startTime")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "duration")
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, kotlin.collections.emptySet(), "actualStartTime")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "vastUrl")
    private val nullableProgramAdapter: JsonAdapter<Program?> = moshi.adapter(Program::class.java, kotlin.collections.emptySet(), "eventEpg")
    /**
     * Looked up with the AsBoolean qualifier, so the drm value goes through whatever adapter this
     * Moshi instance registers for that annotation rather than the plain Boolean one.
     */
    private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.setOf(AsBoolean()), "hasDrm")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "freeSeekSeconds")

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("TimeShift").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TimeShift {
        // Starts with every bit set; each key whose parameter has a default clears its own bit
        // (bit position equals option index), so a bit still set tells the defaults constructor to
        // use the default. Only vastUrl, timedataUrl, event and drm clear bits.
        var mask0 = -1
        var startTime: DateTime? = null
        var duration: Int? = null
        var actualStartTime: DateTime? = null
        var actualEndTime: DateTime? = null
        var url: String? = null
        var vastUrl: String? = null
        var timedataUrl: String? = null
        var event: Program? = null
        var drm: Boolean? = false
        var freeSeekSeconds: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the scan continues
                    // without error.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field throws at once; an absent field is caught only
                // after the object ends.
                0 -> startTime = this.dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                1 -> duration = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                2 -> actualStartTime = this.nullableDateTimeAdapter.fromJson(reader)
                3 -> actualEndTime = this.nullableDateTimeAdapter.fromJson(reader)
                4 -> url =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                5 -> {
                    vastUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    timedataUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    event = this.nullableProgramAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    drm = this.booleanAtAsBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDrm", "drm", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> freeSeekSeconds = this.nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xfffffe1f is -1 with bits 0x20, 0x40, 0x80 and 0x100 cleared, so it matches only when
        // vastUrl, timedataUrl, event and drm all appeared. Example: if drm is missing, mask0 ends
        // as 0xffffff1f and the reflective path runs.
        if (mask0 == 0xfffffe1f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TimeShift(
                    startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                    duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                    actualStartTime = actualStartTime,
                    actualEndTime = actualEndTime,
                    url = url ?: throw Util.missingProperty("url", "url", reader),
                    vastUrl = vastUrl,
                    timedataUrl = timedataUrl,
                    eventEpg = event,
                    hasDrm = drm as Boolean,
                    freeSeekSeconds = freeSeekSeconds
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TimeShift> = this.constructorRef ?:
                    TimeShift::class.java.getDeclaredConstructor(DateTime::class.java, Int::class.javaPrimitiveType, DateTime::class.java, DateTime::class.java,
                    String::class.java, String::class.java, String::class.java, Program::class.java, Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the declared parameter order, then the mask so the constructor
            // knows which defaults to apply, then null for the marker parameter.
            return localConstructor.newInstance(
                    startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                    duration ?: throw Util.missingProperty("duration", "duration", reader),
                    actualStartTime,
                    actualEndTime,
                    url ?: throw Util.missingProperty("url", "url", reader),
                    vastUrl,
                    timedataUrl,
                    event,
                    drm,
                    freeSeekSeconds,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimeShift?) {
        // Non-null adapter: a null TimeShift is rejected, and callers wanting nulls must wrap it
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names mirror the options list, including event for eventEpg and drm for hasDrm, so
        // fromJson can read the output.
        writer.beginObject()
        writer.name("startTime")
        this.dateTimeAdapter.toJson(writer, value_.startTime)

        writer.name("duration")
        this.intAdapter.toJson(writer, value_.duration)

        writer.name("actualStartTime")
        this.nullableDateTimeAdapter.toJson(writer, value_.actualStartTime)

        writer.name("actualEndTime")
        this.nullableDateTimeAdapter.toJson(writer, value_.actualEndTime)

        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)

        writer.name("vastUrl")
        this.nullableStringAdapter.toJson(writer, value_.vastUrl)

        writer.name("timedataUrl")
        this.nullableStringAdapter.toJson(writer, value_.timedataUrl)

        writer.name("event")
        this.nullableProgramAdapter.toJson(writer, value_.eventEpg)

        writer.name("drm")
        this.booleanAtAsBooleanAdapter.toJson(writer, value_.hasDrm)

        writer.name("freeSeekSeconds")
        this.nullableIntAdapter.toJson(writer, value_.freeSeekSeconds)

        writer.endObject()
    }

}
