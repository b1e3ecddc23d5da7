/*
 * Maps the JSON form of a PVR recording to PvrRecordTempModel and back, using Moshi. fromJson
 * reads object keys through a fixed options table, sends each value to a typed sub-adapter and
 * keeps it in a local variable, then builds the model once the object is closed. toJson writes the
 * same 29 keys in the same order. Both directions share the sub-adapters that the constructor
 * builds from the given Moshi instance, and the JSON key "channel" maps to the channelId property.
 */
package cz.garrolix.android.entities.pvr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import cz.garrolix.android.entities.adapter.moshi.AsDuration
import cz.garrolix.android.entities.people.People
import cz.garrolix.android.entities.playbase.IpGenre
import cz.garrolix.android.entities.series.TitleType
import org.joda.time.DateTime
import org.joda.time.Duration
import java.util.concurrent.TimeUnit

class PvrRecordTempModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PvrRecordTempModel>() {
  /**
   * Position in this list is the index that selectName returns, and each branch of the when in
   * fromJson depends on it. Moving, inserting or removing a name shifts every later index and
   * sends values to the wrong fields, so this list and that when must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "recordId",
      "seriesId", "title", "description", "startTime", "duration", "eventDuration", "created",
      "enabled", "canProlong", "expires", "channel", "drm", "eventId", "eventStartTime",
      "eventEndTime", "poster", "backdrop", "year", "score", "countSeasons", "countEpisodes",
      "mdbTitleId", "ruleId", "genres", "people", "origins", "ratingAge")

  /**
   * The annotation set is empty, so the lookup gets whatever adapter Moshi has for TitleType with
   * no qualifier. One adapter instance is reused for every field of the same type and qualifier.
   */
  private val titleTypeAdapter: JsonAdapter<TitleType> = moshi.adapter<TitleType>(TitleType::class
      .java, emptySet(), "type")

  /**
   * javaObjectType asks for the boxed Long, so this adapter can read and write JSON null.
   * recordId, seriesId, mdbTitleId and ruleId all share it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "recordId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter<DateTime?>(DateTime::class.java,
      emptySet(), "startTime")

  /**
   * The AsDuration(SECONDS) qualifier makes Moshi look up the adapter registered for that
   * qualifier, not a plain Duration adapter. Both duration and eventDuration are read and written
   * through it.
   */
  private val nullableDurationAtAsDurationAdapter: JsonAdapter<Duration?> =
      moshi.adapter<Duration?>(Duration::class.java, setOf(AsDuration(TimeUnit.SECONDS)),
          "duration")

  /**
   * The type is non-null, so a JSON null for enabled or canProlong makes fromJson throw instead of
   * storing null.
   */
  private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, setOf(AsBoolean()), "enabled")

  /**
   * Same AsBoolean qualifier as above, but boxed, so a null drm value passes through.
   */
  private val nullableBooleanAtAsBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, setOf(AsBoolean()), "drm")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "year")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "score")

  private val nullableListOfIpGenreAdapter: JsonAdapter<List<IpGenre>?> =
      moshi.adapter<List<IpGenre>?>(Types.newParameterizedType(List::class.java,
          IpGenre::class.java), emptySet(), "genres")

  private val nullablePeopleAdapter: JsonAdapter<People?> =
      moshi.adapter<People?>(People::class.java, emptySet(), "people")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
          String::class.java), emptySet(), "origins")

  /**
   * The capacity of 40 only sizes the builder and has no effect on the result.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PvrRecordTempModel").append(')') }

  /**
   * Each local starts as null, meaning the key has not been seen. If a key appears more than once,
   * the last value wins, because each branch simply overwrites its local.
   */
  override fun fromJson(reader: JsonReader): PvrRecordTempModel {
    var type: TitleType? = null
    var recordId: Long? = null
    var seriesId: Long? = null
    var title: String? = null
    var description: String? = null
    var startTime: DateTime? = null
    var duration: Duration? = null
    var eventDuration: Duration? = null
    var created: DateTime? = null
    var enabled: Boolean? = null
    var canProlong: Boolean? = null
    var expires: DateTime? = null
    var channelId: String? = null
    var drm: Boolean? = null
    var eventId: String? = null
    var eventStartTime: DateTime? = null
    var eventEndTime: DateTime? = null
    var poster: String? = null
    var backdrop: String? = null
    var year: Int? = null
    var score: Float? = null
    var countSeasons: Int? = null
    var countEpisodes: Int? = null
    var mdbTitleId: Long? = null
    var ruleId: Long? = null
    var genres: List<IpGenre>? = null
    var people: People? = null
    var origins: List<String>? = null
    var ratingAge: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a key not
      // in the table.
      when (reader.selectName(options)) {
        // A required field that is present but explicitly null fails here at once with
        // unexpectedNull. Absence is checked later, when the model is built.
        0 -> type = titleTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> recordId = nullableLongAdapter.fromJson(reader)
        2 -> seriesId = nullableLongAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> startTime = nullableDateTimeAdapter.fromJson(reader)
        6 -> duration = nullableDurationAtAsDurationAdapter.fromJson(reader)
        7 -> eventDuration = nullableDurationAtAsDurationAdapter.fromJson(reader)
        8 -> created = nullableDateTimeAdapter.fromJson(reader)
        // Example: {"type": …, "enabled": null} throws here, before canProlong is even looked at.
        9 -> enabled = booleanAtAsBooleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        10 -> canProlong = booleanAtAsBooleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("canProlong", "canProlong", reader)
        11 -> expires = nullableDateTimeAdapter.fromJson(reader)
        12 -> channelId = nullableStringAdapter.fromJson(reader)
        13 -> drm = nullableBooleanAtAsBooleanAdapter.fromJson(reader)
        14 -> eventId = nullableStringAdapter.fromJson(reader)
        15 -> eventStartTime = nullableDateTimeAdapter.fromJson(reader)
        16 -> eventEndTime = nullableDateTimeAdapter.fromJson(reader)
        17 -> poster = nullableStringAdapter.fromJson(reader)
        18 -> backdrop = nullableStringAdapter.fromJson(reader)
        19 -> year = nullableIntAdapter.fromJson(reader)
        20 -> score = nullableFloatAdapter.fromJson(reader)
        21 -> countSeasons = nullableIntAdapter.fromJson(reader)
        22 -> countEpisodes = nullableIntAdapter.fromJson(reader)
        23 -> mdbTitleId = nullableLongAdapter.fromJson(reader)
        24 -> ruleId = nullableLongAdapter.fromJson(reader)
        25 -> genres = nullableListOfIpGenreAdapter.fromJson(reader)
        26 -> people = nullablePeopleAdapter.fromJson(reader)
        27 -> origins = nullableListOfStringAdapter.fromJson(reader)
        28 -> ratingAge = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the model is built, so a missing required field is
    // reported only after the whole object has been read.
    reader.endObject()
    // Only type, enabled and canProlong are enforced. For example, an object holding just
    // {"title":"x"} reaches this call and fails with missingProperty for "type". Every other field
    // may be missing and stays null in the model.
    return PvrRecordTempModel(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        recordId = recordId,
        seriesId = seriesId,
        title = title,
        description = description,
        startTime = startTime,
        duration = duration,
        eventDuration = eventDuration,
        created = created,
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        canProlong = canProlong ?: throw Util.missingProperty("canProlong", "canProlong", reader),
        expires = expires,
        channelId = channelId,
        drm = drm,
        eventId = eventId,
        eventStartTime = eventStartTime,
        eventEndTime = eventEndTime,
        poster = poster,
        backdrop = backdrop,
        year = year,
        score = score,
        countSeasons = countSeasons,
        countEpisodes = countEpisodes,
        mdbTitleId = mdbTitleId,
        ruleId = ruleId,
        genres = genres,
        people = people,
        origins = origins,
        ratingAge = ratingAge
    )
  }

  override fun toJson(writer: JsonWriter, value_: PvrRecordTempModel?) {
    // A null model is rejected, not written as JSON null. Callers that need null written should
    // use nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on every call, nullable ones included, in the same order as the options
    // table. Whether a null value shows up in the output is decided by the JsonWriter's own null
    // setting.
    writer.beginObject()
    writer.name("type")
    titleTypeAdapter.toJson(writer, value_.type)
    writer.name("recordId")
    nullableLongAdapter.toJson(writer, value_.recordId)
    writer.name("seriesId")
    nullableLongAdapter.toJson(writer, value_.seriesId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("startTime")
    nullableDateTimeAdapter.toJson(writer, value_.startTime)
    writer.name("duration")
    nullableDurationAtAsDurationAdapter.toJson(writer, value_.duration)
    writer.name("eventDuration")
    nullableDurationAtAsDurationAdapter.toJson(writer, value_.eventDuration)
    writer.name("created")
    nullableDateTimeAdapter.toJson(writer, value_.created)
    writer.name("enabled")
    booleanAtAsBooleanAdapter.toJson(writer, value_.enabled)
    writer.name("canProlong")
    booleanAtAsBooleanAdapter.toJson(writer, value_.canProlong)
    writer.name("expires")
    nullableDateTimeAdapter.toJson(writer, value_.expires)
    // The model property is channelId, but the key is "channel", which matches the name read at
    // index 12 of options. Changing either side alone breaks the round trip.
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.name("drm")
    nullableBooleanAtAsBooleanAdapter.toJson(writer, value_.drm)
    writer.name("eventId")
    nullableStringAdapter.toJson(writer, value_.eventId)
    writer.name("eventStartTime")
    nullableDateTimeAdapter.toJson(writer, value_.eventStartTime)
    writer.name("eventEndTime")
    nullableDateTimeAdapter.toJson(writer, value_.eventEndTime)
    writer.name("poster")
    nullableStringAdapter.toJson(writer, value_.poster)
    writer.name("backdrop")
    nullableStringAdapter.toJson(writer, value_.backdrop)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value_.year)
    writer.name("score")
    nullableFloatAdapter.toJson(writer, value_.score)
    writer.name("countSeasons")
    nullableIntAdapter.toJson(writer, value_.countSeasons)
    writer.name("countEpisodes")
    nullableIntAdapter.toJson(writer, value_.countEpisodes)
    writer.name("mdbTitleId")
    nullableLongAdapter.toJson(writer, value_.mdbTitleId)
    writer.name("ruleId")
    nullableLongAdapter.toJson(writer, value_.ruleId)
    writer.name("genres")
    nullableListOfIpGenreAdapter.toJson(writer, value_.genres)
    writer.name("people")
    nullablePeopleAdapter.toJson(writer, value_.people)
    writer.name("origins")
    nullableListOfStringAdapter.toJson(writer, value_.origins)
    writer.name("ratingAge")
    // Each value is written by the same adapter that reads it, qualifiers included, so a model
    // written here reads back through fromJson with the same mapping.
    nullableIntAdapter.toJson(writer, value_.ratingAge)
    writer.endObject()
  }
}
