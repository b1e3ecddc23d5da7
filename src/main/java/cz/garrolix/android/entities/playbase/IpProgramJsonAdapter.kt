/*
 * Converts IpProgram objects to and from JSON with Moshi, one property at a time, through delegate
 * adapters that are looked up once per property type in the constructor. fromJson matches each
 * JSON name against a fixed options list and stores the value in a local variable. It then clears
 * the bit at that name's index in an int mask. If all 27 names were seen, it calls the primary
 * constructor directly. Otherwise it calls Kotlin's default-argument constructor through
 * reflection and caches that constructor in a volatile field. toJson writes the same names in the
 * same order, so JSON written by this adapter reads back into equal property values.
 */
package cz.garrolix.android.entities.playbase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.adapter.moshi.AsDuration
import cz.garrolix.android.entities.content.ContentViewEnum
import cz.garrolix.android.entities.people.People

import java.lang.reflect.Constructor
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Its only mutable state is constructorRef; the delegate adapters are fixed once the Moshi
 * instance is passed in.
 */
class IpProgramJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IpProgram>() {
    /**
     * selectName returns the position of a name in this list, and that position is both the when
     * branch in fromJson and the mask bit it clears. Adding, removing or reordering a name means
     * renumbering both, and changing the -0x8000000 check. The JSON names "channel" and "position"
     * map to the properties channelId and positionMs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId",
            "channel", "title", "startTime", "endTime", "availableTo", "duration",
            "availability", "description", "mdbTitleId", "rule", "poster", "backdrop",
            "recordId", "score", "scorePercent", "genres", "seriesTitle", "year",
            "season", "episodeNumber", "seasonNumber", "people", "origins",
            "ratingAge", "position", "contentView")

    /**
     * Serves both required string fields. A JSON null is rejected by the elvis throws in fromJson,
     * not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "eventId")

    /**
     * Same String lookup as stringAdapter but typed nullable, so a JSON null is kept as null for
     * the optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val dateTimeAdapter: JsonAdapter<DateTime> =
            moshi.adapter(DateTime::class.java, emptySet(), "startTime")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
            moshi.adapter(DateTime::class.java, emptySet(), "availableTo")

    /**
     * Looked up with the AsDuration(TimeUnit.MINUTES) qualifier, so whatever adapter is registered
     * for that qualifier, not a plain Duration adapter, handles this field in both directions.
     */
    private val durationAtAsDurationAdapter: JsonAdapter<Duration> =
            moshi.adapter(Duration::class.java,
                    setOf(AsDuration(TimeUnit.MINUTES)), "duration")

    private val availabilityAdapter: JsonAdapter<Program.Availability> =
            moshi.adapter(Program.Availability::class.java, emptySet(), "availability")

    /**
     * javaObjectType asks for boxed java.lang.Long so null can be returned; Long::class.java would
     * mean the primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "mdbTitleId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "score")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "scorePercent")

    /**
     * newParameterizedType keeps the element type, so Moshi builds a list adapter that decodes
     * every element as IpGenre rather than as a raw map.
     */
    private val listOfIpGenreAdapter: JsonAdapter<List<IpGenre>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IpGenre::class.java), emptySet(), "genres")

    private val peopleAdapter: JsonAdapter<People> =
            moshi.adapter(People::class.java, emptySet(), "people")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "origins")

    private val nullableContentViewEnumAdapter: JsonAdapter<ContentViewEnum?> =
            moshi.adapter(ContentViewEnum::class.java, emptySet(), "contentView")

    /**
     * Starts null and is filled on the first fromJson call that has to use default arguments.
     * Volatile makes a reference written by one thread visible to others; concurrent first calls
     * may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<IpProgram>? = null

    override fun toString(): String {
        // 31 is the exact length of "GeneratedJsonAdapter(IpProgram)", so the builder never grows.
        return StringBuilder(31)
                .append("GeneratedJsonAdapter(").append("IpProgram").append(')')
                .toString()
    }

    /**
     * Reads one JSON object into an IpProgram. It throws through Util.unexpectedNull when a
     * required field is present but null. Fields that are absent are left for the default-argument
     * constructor to fill.
     */
    override fun fromJson(reader: JsonReader): IpProgram {
        // Each bit still set marks a parameter that was absent and takes its default value.
        var mask1 = -1
        // Fails if the next token is not an object, before any local is touched.
        reader.beginObject()

        // A null here can mean either absent or explicit JSON null; only mask1 tells the two
        // apart.
        var eventId: String? = null
        var channelId: String? = null
        var title: String? = null
        var startTime: DateTime? = null
        var endTime: DateTime? = null
        var availableTo: DateTime? = null
        var duration: Duration? = null
        var availability: Program.Availability? = null
        var description: String? = null
        var mdbTitleId: Long? = null
        var rule: String? = null
        var poster: String? = null
        var backdrop: String? = null
        var recordId: Long? = null
        var score: Double? = null
        var scorePercent: Int? = null
        var genres: List<IpGenre>? = null
        var seriesTitle: String? = null
        var year: String? = null
        var season: Long? = null
        var episodeNumber: Long? = null
        var seasonNumber: Long? = null
        var people: People? = null
        var origins: List<String>? = null
        var ratingAge: Int? = null
        var positionMs: Long? = null
        var contentView: ContentViewEnum? = null
        while (reader.hasNext()) {
            // A repeated name is read again and overwrites the earlier value; its bit is already
            // clear, so the mask is unchanged.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                    // Each branch n ANDs with the complement of 1 shl n; -0x2 is all bits except
                    // bit 0, so this marks eventId as supplied. Likewise, branch 6 uses -0x41,
                    // which clears bit 6.
                    mask1 = mask1 and -0x2
                }
                1 -> {
                    channelId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channelId", "channel", reader)
                    mask1 = mask1 and -0x3
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -0x5
                }
                3 -> {

                    startTime = dateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                    mask1 = mask1 and -0x9
                }
                4 -> {

                    endTime = dateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                    mask1 = mask1 and -0x11
                }
                5 -> {
                    // Nullable fields clear their bit even when the value is null, so an explicit
                    // JSON null is passed to the constructor as null instead of being replaced by
                    // the property's default.
                    availableTo = nullableDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and -0x21
                }
                6 -> {
                    duration = durationAtAsDurationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask1 = mask1 and -0x41
                }
                7 -> {

                    availability = availabilityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("availability", "availability", reader)
                    mask1 = mask1 and -0x81
                }
                8 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -0x101
                }
                9 -> {
                    mdbTitleId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and -0x201
                }
                10 -> {
                    rule = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -0x401
                }
                11 -> {
                    poster = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -0x801
                }
                12 -> {
                    backdrop = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -0x1001
                }
                13 -> {
                    recordId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and -0x2001
                }
                14 -> {
                    score = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and -0x4001
                }
                15 -> {
                    scorePercent = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -0x8001
                }
                16 -> {
                    genres = listOfIpGenreAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("genres", "genres", reader)
                    mask1 = mask1 and -0x10001
                }
                17 -> {
                    seriesTitle = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -0x20001
                }
                18 -> {
                    year = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -0x40001
                }
                19 -> {
                    season = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and -0x80001
                }
                20 -> {
                    episodeNumber = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and -0x100001
                }
                21 -> {
                    seasonNumber = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and -0x200001
                }
                22 -> {
                    people = peopleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("people", "people", reader)
                    mask1 = mask1 and -0x400001
                }
                23 -> {
                    origins = listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("origins", "origins", reader)
                    mask1 = mask1 and -0x800001
                }
                24 -> {
                    ratingAge = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -0x1000001
                }
                25 -> {
                    positionMs = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and -0x2000001
                }
                26 -> {
                    contentView = nullableContentViewEnumAdapter.fromJson(reader)
                    mask1 = mask1 and -0x4000001
                }
            }
        }
        // Consumes the closing brace; a reader left inside the object would break whatever reads
        // next.
        reader.endObject()
        // -0x8000000 has bits 0 through 26 cleared and bits 27 through 31 set, so it is reached
        // only when all 27 names appeared. For example, if "title" was missing, bit 2 stays set,
        // mask1 becomes -0x7fffffc, and the reflective branch runs.
        if (mask1 == -0x8000000) {
            // Each non-null assertion holds here, because every required field appeared, and its
            // branch throws instead of storing null.
            val result = IpProgram(eventId!!, channelId!!, title, startTime!!, endTime!!, availableTo, duration!!, availability!!, description, mdbTitleId, rule, poster, backdrop, recordId, score, scorePercent, genres!!, seriesTitle, year, season, episodeNumber, seasonNumber, people!!, origins!!, ratingAge, positionMs, contentView)
            return result
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Kotlin's default-argument constructor takes the 27 declared parameters plus an
                // int bitmask and a DefaultConstructorMarker. Nullable Long, Int and Double
                // parameters appear as their boxed java types. If IpProgram's parameter list
                // changes, this exact-signature lookup throws NoSuchMethodException.
                localConstructor = IpProgram::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, DateTime::class.java, DateTime::class.java, DateTime::class.java, Duration::class.java, Program.Availability::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType, List::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, People::class.java, List::class.java, Int::class.javaObjectType, Long::class.javaObjectType, ContentViewEnum::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // mask1 tells the constructor which parameters to replace with their declared
            // defaults. Absent fields are passed as null in their slots, and the trailing null
            // fills the marker parameter.
            return localConstructor!!.newInstance(
                    eventId,
                    channelId,
                    title,
                    startTime,
                    endTime,
                    availableTo,
                    duration,
                    availability,
                    description,
                    mdbTitleId,
                    rule,
                    poster,
                    backdrop,
                    recordId,
                    score,
                    scorePercent,
                    genres,
                    seriesTitle,
                    year,
                    season,
                    episodeNumber,
                    seasonNumber,
                    people,
                    origins,
                    ratingAge,
                    positionMs,
                    contentView,
                    mask1,
                    null
            )
        }
    }

    /**
     * Writes every property under its JSON name, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: IpProgram?) {
        // A null IpProgram is refused outright; Moshi's nullSafe() wrapper is the way to accept
        // one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties are still passed to their adapters. Whether a null name/value pair
        // actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("startTime")
        dateTimeAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        dateTimeAdapter.toJson(writer, value_.endTime)
        writer.name("availableTo")
        nullableDateTimeAdapter.toJson(writer, value_.availableTo)
        writer.name("duration")
        durationAtAsDurationAdapter.toJson(writer, value_.duration)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value_.availability)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("mdbTitleId")
        nullableLongAdapter.toJson(writer, value_.mdbTitleId)
        writer.name("rule")
        nullableStringAdapter.toJson(writer, value_.rule)
        writer.name("poster")
        nullableStringAdapter.toJson(writer, value_.poster)
        writer.name("backdrop")
        nullableStringAdapter.toJson(writer, value_.backdrop)
        writer.name("recordId")
        nullableLongAdapter.toJson(writer, value_.recordId)
        writer.name("score")
        nullableDoubleAdapter.toJson(writer, value_.score)
        writer.name("scorePercent")
        nullableIntAdapter.toJson(writer, value_.scorePercent)
        writer.name("genres")
        listOfIpGenreAdapter.toJson(writer, value_.genres)
        writer.name("seriesTitle")
        nullableStringAdapter.toJson(writer, value_.seriesTitle)
        writer.name("year")
        nullableStringAdapter.toJson(writer, value_.year)
        writer.name("season")
        nullableLongAdapter.toJson(writer, value_.season)
        writer.name("episodeNumber")
        nullableLongAdapter.toJson(writer, value_.episodeNumber)
        writer.name("seasonNumber")
        nullableLongAdapter.toJson(writer, value_.seasonNumber)
        writer.name("people")
        peopleAdapter.toJson(writer, value_.people)
        writer.name("origins")
        listOfStringAdapter.toJson(writer, value_.origins)
        writer.name("ratingAge")
        nullableIntAdapter.toJson(writer, value_.ratingAge)
        // positionMs is written under "position", matching index 25 in options so it reads back
        // into the same property.
        writer.name("position")
        nullableLongAdapter.toJson(writer, value_.positionMs)
        writer.name("contentView")
        nullableContentViewEnumAdapter.toJson(writer, value_.contentView)
        writer.endObject()
    }
}
