/*
 * Converts VodEvent to and from JSON objects with Moshi, delegating each field to an adapter for
 * its type. fromJson matches keys against a fixed options list and records which keys appeared in
 * a bit mask. It then calls the full constructor or, when some keys were absent, the Kotlin
 * defaults constructor found by reflection and cached. toJson writes all eleven keys in
 * declaration order.
 */
package cz.garrolix.android.entities.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VodEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VodEvent>() {
  /**
   * The index of each name here is its case number in fromJson and the mask bit it clears, so
   * entries cannot be reordered on their own.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "season", "episode",
      "seasonNumber", "episodeNumber", "audio", "duration", "aspectRatio", "watchedLast",
      "watchedPosition", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "season")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "seasonNumber")

  private val nullableTypeAdapter: JsonAdapter<VodEvent.Type?> = moshi.adapter(VodEvent.Type::class.java,
      emptySet(), "type")

  /**
   * Caches the defaults constructor. Volatile makes a stored value visible to other threads, and a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VodEvent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(VodEvent)"

  override fun fromJson(reader: JsonReader): VodEvent? {
    var id: Int = 0
    var season: String? = null
    var episode: String? = null
    var seasonNumber: Int? = null
    var episodeNumber: Int? = null
    var audio: String? = null
    var duration: Int? = null
    var aspectRatio: String? = null
    var watchedLast: Int? = null
    var watchedPosition: Int? = null
    var type: VodEvent.Type? = null
    // Starts with all bits set. Each key read clears its own bit, from id at bit 0 through type at
    // bit 10.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id is a non-null Int, so an explicit JSON null fails here instead of falling back to
          // the default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          season = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          episode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          seasonNumber = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          episodeNumber = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          audio = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          aspectRatio = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          watchedLast = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          watchedPosition = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed and ignored, so extra fields in the payload do not fail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has the low 11 bits clear, meaning every key was present. For input with only id
    // and type, bits 0 and 10 are clear, giving 0xfffffbfe, so the else branch runs.
    if (mask == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VodEvent(id, season, episode, seasonNumber, episodeNumber, audio, duration, aspectRatio,
          watchedLast, watchedPosition, type)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VodEvent> = this.constructorRef ?:
          VodEvent::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, VodEvent.Type::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in the mask tell the defaults constructor which parameters to replace with
      // their declared defaults; the trailing null fills the marker parameter.
      return localConstructor.newInstance(id, season, episode, seasonNumber, episodeNumber, audio,
          duration, aspectRatio, watchedLast, watchedPosition, type, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: VodEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named in the same fixed order whatever the values are; how null values appear
    // depends on the writer's settings.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("season")
    nullableStringAdapter.toJson(writer, value_.season)
    writer.name("episode")
    nullableStringAdapter.toJson(writer, value_.episode)
    writer.name("seasonNumber")
    nullableIntAdapter.toJson(writer, value_.seasonNumber)
    writer.name("episodeNumber")
    nullableIntAdapter.toJson(writer, value_.episodeNumber)
    writer.name("audio")
    nullableStringAdapter.toJson(writer, value_.audio)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("aspectRatio")
    nullableStringAdapter.toJson(writer, value_.aspectRatio)
    writer.name("watchedLast")
    nullableIntAdapter.toJson(writer, value_.watchedLast)
    writer.name("watchedPosition")
    nullableIntAdapter.toJson(writer, value_.watchedPosition)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
