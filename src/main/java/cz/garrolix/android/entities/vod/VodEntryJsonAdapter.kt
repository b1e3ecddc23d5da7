/*
 * Converts VodEntry objects to and from JSON objects for Moshi. fromJson walks the object's keys
 * and matches each one against the fixed options table. It decodes each value with a per-type
 * delegate adapter built once in the constructor, and it clears one bit of a presence mask for
 * every key it recognizes. When the object closes, the mask decides between the plain constructor
 * (all keys seen) and a defaults constructor that is looked up by reflection and cached in
 * constructorRef. toJson writes the same 24 keys in the same order.
 */
package cz.garrolix.android.entities.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import cz.garrolix.android.entities.people.People
import cz.garrolix.android.entities.playbase.IpGenre

import java.lang.reflect.Constructor

/**
 * The only mutable state is constructorRef. Every delegate adapter is resolved once here and
 * reused for every parse and write.
 */
internal class VodEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VodEntry>() {
  /**
   * Each name's position is the index selectName returns, so the when branches and the mask bits
   * in fromJson depend on this order. Inserting a name would shift every later branch and bit. The
   * JSON names parentalRating, accessible and creators fill the locals ratingAges, isAccessible
   * and people.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "hasCategories", "name",
      "type", "parentalRating", "accessible", "parentLock", "watched", "favorite", "trailerEvent",
      "year", "score", "poster", "backdrop", "description", "ratingAge", "duration", "genres",
      "creators", "order", "seasonNumber", "episodeNumber", "database", "parent")

  /**
   * Non-null Long for id. The parent key uses nullableLongAdapter, built from the boxed type,
   * instead.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Carries the AsBoolean qualifier, so Moshi supplies the adapter registered for that annotation.
   * Only hasCategories and parentLock use it, while accessible and favorite go through the plain
   * booleanAdapter.
   */
  private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, setOf(AsBoolean()), "hasCategories")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableTypeAdapter: JsonAdapter<VodEntry.Type?> =
      moshi.adapter(VodEntry.Type::class.java, emptySet(), "type")

  /**
   * Built from the boxed Integer type, so a JSON null decodes to null. One instance is shared by
   * parentalRating, trailerEvent, year, ratingAge, duration, seasonNumber and episodeNumber.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "parentalRating")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAccessible")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "watched")

  private val listOfIpGenreAdapter: JsonAdapter<List<IpGenre>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IpGenre::class.java), emptySet(),
      "genres")

  private val peopleAdapter: JsonAdapter<People> = moshi.adapter(People::class.java, emptySet(),
      "people")

  private val listOfVodOrderAdapter: JsonAdapter<List<VodOrder>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VodOrder::class.java), emptySet(),
      "order")

  private val vodDatabaseAdapter: JsonAdapter<VodDatabase> = moshi.adapter(VodDatabase::class.java,
      emptySet(), "database")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "parent")

  @Volatile
  private var constructorRef: Constructor<VodEntry>? = null

  /**
   * The initial capacity of 30 fits the result exactly: 21 characters of prefix, 8 of VodEntry and
   * 1 closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("VodEntry").append(')') }

  override fun fromJson(reader: JsonReader): VodEntry {
    // The required locals start at 0L and false so that the reflective call can still unbox them
    // into primitive slots when their key is absent. Those placeholders are ignored there because
    // the parameter's mask bit stays set.
    var id: Long? = 0L
    var hasCategories: Boolean? = false
    var name: String? = null
    var type: VodEntry.Type? = null
    var ratingAges: Int? = null
    var isAccessible: Boolean? = false
    var parentLock: Boolean? = false
    var watched: Float? = null
    var favorite: Boolean? = false
    var trailerEvent: Int? = null
    var year: Int? = null
    var score: Float? = null
    var poster: String? = null
    var backdrop: String? = null
    var description: String? = null
    var ratingAge: Int? = null
    var duration: Int? = null
    var genres: List<IpGenre>? = null
    var people: People? = null
    var order: List<VodOrder>? = null
    var seasonNumber: Int? = null
    var episodeNumber: Int? = null
    var database: VodDatabase? = null
    var parent: Long? = null
    // Every bit starts set, and reading option index i clears bit i. Example: an object with every
    // key except parent leaves bit 23 set, so mask0 ends as 0xff800000 instead of 0xff000000. Bits
    // 24 and 25 are never cleared, which keeps the two trailing non-JSON parameters on their
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit is already clear.
      when (reader.selectName(options)) {
        0 -> {
          // For required properties an explicit JSON null aborts the parse through
          // Util.unexpectedNull, which names the property and then the JSON key.
          id = longAdapter.fromJson(reader)
          if (id == null) {
              throw Util.unexpectedNull("id", "id", reader) }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasCategories = booleanAtAsBooleanAdapter.fromJson(reader)
          if (hasCategories == null) {
            throw Util.unexpectedNull("hasCategories", "hasCategories", reader) }

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Nullable properties clear their bit even on an explicit JSON null, so a null that is
          // present replaces the constructor default, while an absent key keeps it.
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          ratingAges = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isAccessible = booleanAdapter.fromJson(reader)
          if (isAccessible == null) {
            throw Util.unexpectedNull("isAccessible", "accessible", reader) }

          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          parentLock = booleanAtAsBooleanAdapter.fromJson(reader)
          if (parentLock == null) {
            throw Util.unexpectedNull("parentLock", "parentLock", reader) }

          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          watched = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          favorite = booleanAdapter.fromJson(reader)
          if (favorite == null) {
            throw Util.unexpectedNull("favorite", "favorite", reader) }

          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          trailerEvent = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          year = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          score = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          poster = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          backdrop = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          ratingAge = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          genres = listOfIpGenreAdapter.fromJson(reader)
          if (genres == null) {
              throw Util.unexpectedNull("genres", "genres", reader) }
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          // The key is creators but the property is people, which is why the two names passed to
          // unexpectedNull differ here.
          people = peopleAdapter.fromJson(reader)
          if (people == null) {
            throw Util.unexpectedNull("people", "creators", reader) }

          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          order = listOfVodOrderAdapter.fromJson(reader)
          if (order == null) {
              throw Util.unexpectedNull("order", "order", reader)
          }
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          seasonNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          episodeNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          database = vodDatabaseAdapter.fromJson(reader)
          if (database == null) {
            throw Util.unexpectedNull("database", "database", reader)
          }
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          parent = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value lets keys outside the options table pass without
          // error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xff000000 has bits 0 to 23 cleared, meaning all 24 keys were read. The !! casts cannot fail
    // here, because each required branch already threw on null.
    if (mask0 == 0xff000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VodEntry(
        id!!,
        hasCategories!!,
        name,
        type,
        ratingAges,
        isAccessible!!,
        parentLock!!,
        watched,
        favorite!!,
        trailerEvent,
        year,
        score,
        poster,
        backdrop,
        description,
        ratingAge,
        duration,
        genres!!,
        people!!,
        order!!,
        seasonNumber,
        episodeNumber,
        database!!,
        parent
      )
    } else {
      // At least one parameter has its default value, use the constructor with masking
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          VodEntry::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Boolean::class.java, String::class.java, VodEntry.Type::class.java,
          Int::class.javaObjectType, Boolean::class.java, Boolean::class.java,
          Float::class.javaObjectType, Boolean::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Float::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, List::class.java, People::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          VodDatabase::class.java, Long::class.javaObjectType, Double::class.javaObjectType,
          VodCategory::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the Kotlin synthetic defaults constructor: the 26 declared parameters,
      // then the mask, then a null marker. Every parameter whose bit is still set takes its
      // declared default, including the Double? and VodCategory slots that are always passed null
      // here.
      return localConstructor.newInstance(
        id,
        hasCategories,
        name,
        type,
        ratingAges,
        isAccessible,
        parentLock,
        watched,
        favorite,
        trailerEvent,
        year,
        score,
        poster,
        backdrop,
        description,
        ratingAge,
        duration,
        genres,
        people,
        order,
        seasonNumber,
        episodeNumber,
        database,
        parent,
        /* Double? = null */null,
        /* VodCategory = null */null,
        mask0,
        /* DefaultConstructorMarker = null */null
      )
    }
  }

  /**
   * Writes the 24 keys in options order and leaves out the Double? and VodCategory properties, so
   * reading the output back gives those their defaults.
   */
  override fun toJson(writer: JsonWriter, value_: VodEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("hasCategories")
    booleanAtAsBooleanAdapter.toJson(writer, value_.hasCategories)
    // Null-valued nullable properties go through the writer's null handling, so whether their key
    // appears depends on the writer's serializeNulls setting.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("parentalRating")
    nullableIntAdapter.toJson(writer, value_.parentalRating)
    writer.name("accessible")
    // isAccessible is written as accessible, which matches option index 5.
    booleanAdapter.toJson(writer, value_.isAccessible)
    writer.name("parentLock")
    booleanAtAsBooleanAdapter.toJson(writer, value_.parentLock)
    writer.name("watched")
    nullableFloatAdapter.toJson(writer, value_.watched)
    writer.name("favorite")
    booleanAdapter.toJson(writer, value_.favorite)
    writer.name("trailerEvent")
    nullableIntAdapter.toJson(writer, value_.trailerEvent)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value_.year)
    writer.name("score")
    nullableFloatAdapter.toJson(writer, value_.score)
    writer.name("poster")
    nullableStringAdapter.toJson(writer, value_.poster)
    writer.name("backdrop")
    nullableStringAdapter.toJson(writer, value_.backdrop)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("ratingAge")
    nullableIntAdapter.toJson(writer, value_.ratingAge)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("genres")
    listOfIpGenreAdapter.toJson(writer, value_.genres)
    // people is written under creators, which mirrors option index 18, so fromJson reads it back
    // into the same property.
    writer.name("creators")
    peopleAdapter.toJson(writer, value_.people)
    writer.name("order")
    listOfVodOrderAdapter.toJson(writer, value_.order)
    writer.name("seasonNumber")
    nullableIntAdapter.toJson(writer, value_.seasonNumber)
    writer.name("episodeNumber")
    nullableIntAdapter.toJson(writer, value_.episodeNumber)
    writer.name("database")
    vodDatabaseAdapter.toJson(writer, value_.database)
    writer.name("parent")
    nullableLongAdapter.toJson(writer, value_.parent)
    writer.endObject()
  }
}
