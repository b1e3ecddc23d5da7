/*
 * Maps ContinueWatchingResponse to a JSON object whose list field holds the events, using a Moshi
 * list-of-Program adapter for the array. fromJson notes in a bit mask whether list appeared, then
 * builds the object directly or through the cached reflective default-argument constructor; toJson
 * always writes the field.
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

class ContinueWatchingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContinueWatchingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfProgramAdapter: JsonAdapter<List<Program>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Program::class.java),
      emptySet(), "events")

  @Volatile
  private var constructorRef: Constructor<ContinueWatchingResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ContinueWatchingResponse").append(')') }

  override fun fromJson(reader: JsonReader): ContinueWatchingResponse {
    var events: List<Program>? = null
    // A cleared bit marks a property read from JSON; set bits fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for list throws instead of falling back to the default; the error
          // names the property events and the JSON key list.
          events = listOfProgramAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("events", "list", reader)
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
    // Reading list turns -1 into -2 via and 1.inv(); if list never came, the mask stays -1, and
    // the default-argument constructor gets null plus that mask so the empty default list is used.
    if (mask0 == -2) {
      return ContinueWatchingResponse(
          events = events as List<Program>
      )
    } else {
      val localConstructor: Constructor<ContinueWatchingResponse> = this.constructorRef
          ?: ContinueWatchingResponse::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(events, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContinueWatchingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfProgramAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
