/*
 * Reads and writes ChannelEpgResponse as a JSON object with an events array, passing the array to
 * a Moshi list-of-Program adapter. fromJson records in a bit mask whether events appeared, then
 * picks the plain constructor or the reflective default-argument one, which it caches in
 * constructorRef.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.playbase.Program

import java.lang.reflect.Constructor

class ChannelEpgResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelEpgResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val mutableListOfProgramAdapter: JsonAdapter<MutableList<Program>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Program::class.java),
      emptySet(), "events")

  /**
   * Looked up on first need and reused; volatile so other threads see the stored constructor, and
   * concurrent first calls may just look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<ChannelEpgResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChannelEpgResponse").append(')') }

  override fun fromJson(reader: JsonReader): ChannelEpgResponse {
    var events: MutableList<Program>? = null
    // A cleared bit marks a property read from JSON; set bits fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          events = mutableListOfProgramAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "events", "events", reader)
          // Clears bit 0: -1 and -2 leaves -2, the value checked after the object closes.
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means events was read, so the normal constructor gets it; otherwise the mask stays -1 and
    // the default-argument constructor receives null with that mask, letting Kotlin use the empty
    // ArrayList default.
    if (mask0 == -2) {
      return ChannelEpgResponse(
          events = events as MutableList<Program>
      )
    } else {
      val localConstructor: Constructor<ChannelEpgResponse> = this.constructorRef
          ?: ChannelEpgResponse::class.java.getDeclaredConstructor(MutableList::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(events, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChannelEpgResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    mutableListOfProgramAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
