/*
 * Converts between JSON objects and SeriesInfo values with Moshi, reading and writing nineteen
 * keys. Per-type adapters are built once from the Moshi instance when the adapter is constructed,
 * and they handle each value. fromJson matches keys by their position in the options table and
 * collects the values into locals. It also keeps a bit mask of which parameters with Kotlin
 * defaults actually appeared. If all of them appeared, it calls the constructor directly;
 * otherwise it reflectively calls the synthetic defaults constructor and caches it in
 * constructorRef, while toJson writes the same keys in the same order through the same adapters.
 */
package cz.garrolix.android.entities.eventdetail.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.people.People
import cz.garrolix.android.entities.playbase.IpGenre
import cz.garrolix.android.entities.series.TitleType
import java.lang.reflect.Constructor
import java.util.concurrent.TimeUnit
import org.joda.time.Duration
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import cz.garrolix.android.entities.adapter.moshi.AsDuration

/**
 * Every field adapter is requested from Moshi in the initializers, so a type Moshi cannot handle
 * makes construction of this adapter throw rather than the first parse.
 */
class SeriesInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesInfo>() {
  @Volatile
  private var constructorRef: Constructor<SeriesInfo>? = null

  /**
   * The index of each name here is what selectName returns, so the when branches in fromJson
   * depend on this order; for example "canProlong" is index 11 and fills isProlongable. Four JSON
   * names differ from the property they fill: titleType to type, duration to
   * recordedEpisodesDuration, canProlong to isProlongable and rule to ruleId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "titleType",
      "description", "year", "score", "poster", "backdrop", "channel", "ratingAge", "duration",
      "canProlong", "genres", "people", "origins", "rule", "ruleActive", "seasonCount",
      "episodeCount")

  /**
   * The third argument only names the property in Moshi's lookup error messages; one adapter
   * serves every field of its type, e.g. stringAdapter reads both title and channel.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val titleTypeAdapter: JsonAdapter<TitleType> = moshi.adapter(TitleType::class.java,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "year")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "score")

  /**
   * The AsDuration(TimeUnit.SECONDS) qualifier makes Moshi pick whichever adapter is registered
   * for that qualifier instead of a plain Duration adapter.
   */
  private val nullableDurationAtAsDurationAdapter: JsonAdapter<Duration?> =
      moshi.adapter(Duration::class.java,
      setOf(AsDuration(TimeUnit.SECONDS)), "recordedEpisodesDuration")

  /**
   * Shared by canProlong and ruleActive; the AsBoolean qualifier selects the adapter registered
   * for it rather than Moshi's built-in boolean adapter.
   */
  private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(AsBoolean()), "isProlongable")

  private val listOfIpGenreAdapter: JsonAdapter<List<IpGenre>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IpGenre::class.java), emptySet(),
      "genres")

  private val peopleAdapter: JsonAdapter<People> = moshi.adapter(People::class.java, emptySet(),
      "people")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "origins")

  /**
   * Uses the boxed Long type so a JSON null yields null here, whereas id goes through longAdapter
   * and a null there is rejected in fromJson.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "ruleId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seasonCount")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SeriesInfo").append(')') }

  /**
   * Reads one JSON object. A required key whose value is null throws through unexpectedNull
   * straight away, while a required key that never appears (id, titleType, channel) throws through
   * missingProperty only once the object is closed. Keys not in options are skipped, and a
   * repeated key simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): SeriesInfo {
      var id: Long? = null
      var title: String? = null
      var type: TitleType? = null
      var description: String? = null
      var year: Int? = null
      var score: Float? = null
      var poster: String? = null
      var backdrop: String? = null
      var channel: String? = null
      var ratingAge: Int? = null
      var recordedEpisodesDuration: Duration? = null
      // The false and 0 starting values of defaulted fields are placeholders: if the key never
      // appears, its mask bit stays set and the defaults constructor ignores the passed value in
      // favour of SeriesInfo's own default.
      var isProlongable: Boolean? = false
      var genres: List<IpGenre>? = null
      var people: People? = null
      var origins: List<String>? = null
      var ruleId: Long? = null
      var ruleActive: Boolean? = false
      var seasonCount: Int? = 0
      var episodeCount: Int? = 0
      // Bit i stands for constructor parameter i; all bits start set and each defaulted field
      // clears its own bit when read, e.g. title is parameter 1, so reading it ANDs with
      // 0xfffffffd to clear the 0x2 bit. Fields without defaults never touch the mask.
      var mask0 = -1

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // id has no default and no mask bit, so a null value fails here and an absent key
              // fails later at construction.
              0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
              1 -> {
                  title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                      reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              2 -> type = titleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                  "titleType", reader)
              3 -> description = nullableStringAdapter.fromJson(reader)
              4 -> {
                  year = nullableIntAdapter.fromJson(reader)
                  // year is nullable yet still clears bit 4, so a JSON null counts as present and
                  // overrides the default with null.
                  mask0 = mask0 and 0xffffffef.toInt()
              }
              5 -> score = nullableFloatAdapter.fromJson(reader)
              6 -> poster = nullableStringAdapter.fromJson(reader)
              7 -> backdrop = nullableStringAdapter.fromJson(reader)
              8 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                  "channel", reader)
              9 -> ratingAge = nullableIntAdapter.fromJson(reader)
              // No mask bit is cleared for this or the other plain nullable fields, so an absent
              // key just leaves them null.
              10 -> recordedEpisodesDuration = nullableDurationAtAsDurationAdapter.fromJson(reader)
              11 -> {
                  isProlongable = booleanAtAsBooleanAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("isProlongable", "canProlong", reader)
                  mask0 = mask0 and 0xfffff7ff.toInt()
              }
              12 -> {
                  genres = listOfIpGenreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres",
                      "genres", reader)
                  mask0 = mask0 and 0xffffefff.toInt()
              }
              13 -> {
                  people = peopleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("people", "people",
                      reader)
                  mask0 = mask0 and 0xffffdfff.toInt()
              }
              14 -> {
                  origins = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origins",
                      "origins", reader)
                  mask0 = mask0 and 0xffffbfff.toInt()
              }
              15 -> ruleId = nullableLongAdapter.fromJson(reader)
              16 -> {
                  ruleActive = booleanAtAsBooleanAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("ruleActive", "ruleActive", reader)
                  mask0 = mask0 and 0xfffeffff.toInt()
              }
              17 -> {
                  seasonCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonCount",
                      "seasonCount", reader)
                  mask0 = mask0 and 0xfffdffff.toInt()
              }
              18 -> {
                  episodeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodeCount",
                      "episodeCount", reader)
                  mask0 = mask0 and 0xfffbffff.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      // The whole object is consumed before any missing-property check, so keys appearing anywhere
      // in it are seen before a missing required one is reported.
      reader.endObject()
      // 0xfff887ed is -1 with bits 1, 4, 11, 12, 13, 14, 16, 17 and 18 cleared, which happens only
      // when all nine defaulted parameters were read; in that case none of the casts below can
      // meet a placeholder or a null left by a missing key.
      if (mask0 == 0xfff887ed.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          @Suppress("UNCHECKED_CAST")
          return SeriesInfo(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              title = title as String,
              type = type ?: throw Util.missingProperty("type", "titleType", reader),
              description = description,
              year = year,
              score = score,
              poster = poster,
              backdrop = backdrop,
              channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
              ratingAge = ratingAge,
              recordedEpisodesDuration = recordedEpisodesDuration,
              isProlongable = isProlongable as Boolean,
              genres = genres as List<IpGenre>,
              people = people as People,
              origins = origins as List<String>,
              ruleId = ruleId,
              ruleActive = ruleActive as Boolean,
              seasonCount = seasonCount as Int,
              episodeCount = episodeCount as Int
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<SeriesInfo> = this.constructorRef ?:
              SeriesInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, TitleType::class.java, String::class.java,
              Int::class.javaObjectType, Float::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType, Duration::class.java,
              Boolean::class.javaPrimitiveType, List::class.java, People::class.java, List::class.java,
              Long::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Arguments follow the declared parameter order, then mask0 with bits still set for
          // parameters to default, then null in the marker slot. For example, if only seasonCount
          // was absent, mask0 is 0xfffa87ed with bit 17 still set, and the passed 0 is replaced by
          // SeriesInfo's default.
          return localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              title,
              type ?: throw Util.missingProperty("type", "titleType", reader),
              description,
              year,
              score,
              poster,
              backdrop,
              channel ?: throw Util.missingProperty("channel", "channel", reader),
              ratingAge,
              recordedEpisodesDuration,
              isProlongable,
              genres,
              people,
              origins,
              ruleId,
              ruleActive,
              seasonCount,
              episodeCount,
              mask0,

              null
          )
      }
  }

  /**
   * Rejects a null value outright, so callers that need null support must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SeriesInfo?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      // Writes all nineteen keys in options order under their JSON names, so a round trip maps
      // recordedEpisodesDuration back to "duration", isProlongable to "canProlong" and ruleId to
      // "rule".
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value_.id)
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("titleType")
      titleTypeAdapter.toJson(writer, value_.type)
      writer.name("description")
      nullableStringAdapter.toJson(writer, value_.description)
      writer.name("year")
      nullableIntAdapter.toJson(writer, value_.year)
      writer.name("score")
      nullableFloatAdapter.toJson(writer, value_.score)
      writer.name("poster")
      nullableStringAdapter.toJson(writer, value_.poster)
      writer.name("backdrop")
      nullableStringAdapter.toJson(writer, value_.backdrop)
      writer.name("channel")
      stringAdapter.toJson(writer, value_.channel)
      writer.name("ratingAge")
      nullableIntAdapter.toJson(writer, value_.ratingAge)
      writer.name("duration")
      nullableDurationAtAsDurationAdapter.toJson(writer, value_.recordedEpisodesDuration)
      writer.name("canProlong")
      booleanAtAsBooleanAdapter.toJson(writer, value_.isProlongable)
      writer.name("genres")
      listOfIpGenreAdapter.toJson(writer, value_.genres)
      writer.name("people")
      peopleAdapter.toJson(writer, value_.people)
      writer.name("origins")
      listOfStringAdapter.toJson(writer, value_.origins)
      writer.name("rule")
      nullableLongAdapter.toJson(writer, value_.ruleId)
      writer.name("ruleActive")
      booleanAtAsBooleanAdapter.toJson(writer, value_.ruleActive)
      writer.name("seasonCount")
      intAdapter.toJson(writer, value_.seasonCount)
      writer.name("episodeCount")
      intAdapter.toJson(writer, value_.episodeCount)
      writer.endObject()
  }
}
