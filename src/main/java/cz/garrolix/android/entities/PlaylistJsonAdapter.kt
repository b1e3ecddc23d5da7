/*
 * Converts Playlist to and from JSON for Moshi, with channels as the only key. fromJson records in
 * a bitmask which defaulted parameters were read. When channels is present it calls the
 * constructor directly. Otherwise it uses Kotlin's synthetic default-argument constructor, so the
 * empty-list default applies.
 */
package cz.garrolix.android.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PlaylistJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Playlist>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channels")

  private val listOfChannelAdapter: JsonAdapter<List<cz.garrolix.android.entities.playbase.Channel>> = moshi.adapter(Types.newParameterizedType(List::class.java, cz.garrolix.android.entities.playbase.Channel::class.java), emptySet(),
      "channels")

  @Volatile
  private var constructorRef: Constructor<Playlist>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Playlist").append(')')
    }

  override fun fromJson(reader: JsonReader): Playlist {
    var channels: List<cz.garrolix.android.entities.playbase.Channel>? = null
    // A set bit marks a parameter not yet read, and bit 0 stands for channels.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for channels is rejected rather than replaced by the default.
          channels = listOfChannelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("channels", "channels", reader)
          // Clearing bit 0 turns -1 (0xffffffff) into 0xfffffffe, which is the value checked after
          // the loop.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Playlist(
          channels = channels!!
      )
    }
    // Missing parameters fall back to their defaults through the synthetic constructor
    val localConstructor: Constructor<Playlist> = this.constructorRef ?:
        Playlist::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With bit 0 still set, as in mask0 = -1, the null channels argument is ignored and
    // emptyList() is used instead.
    return localConstructor.newInstance(channels, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: Playlist?) {
    if (value  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channels")
    listOfChannelAdapter.toJson(writer, value.channels)
    writer.endObject()
  }

}
