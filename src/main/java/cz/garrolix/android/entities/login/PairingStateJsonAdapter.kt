/*
 * Converts PairingState to and from a JSON object with the keys state and expires, handing the
 * values to the enum and DateTime adapters taken from the Moshi instance. fromJson accepts the
 * keys in any order, skips unknown ones and marks in mask0 whether expires was present. It then
 * builds the object directly or through the cached defaults constructor.
 */
package cz.garrolix.android.entities.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.joda.time.DateTime

internal class PairingStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PairingState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "expires")

  private val stateAdapter: JsonAdapter<PairingState.State> = moshi.adapter(PairingState.State::class.java,
      emptySet(), "state")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "expires")

  // Cached synthetic constructor that takes the defaults bit mask
  @Volatile
  private var constructorRef: Constructor<PairingState>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PairingState").append(')')
  }

  override fun fromJson(reader: JsonReader): PairingState {
    reader.beginObject()
    var state: PairingState.State? = null
    var expires: DateTime? = null

    // Only bit 1 (value 2), for expires, is ever cleared.
    var mask0 = -1 // a cleared bit marks a parameter that was read from JSON
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { // Unknown name
              reader.skipName()
              reader.skipValue()
        }
        // An explicit null throws here, while an absent state throws missingProperty after the
        // loop.
        0 -> state = stateAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("state", "state", reader)
        1 -> {
          expires = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
      }
    }
    reader.endObject()
    // All parameters with default values are present, so reflection is avoided
    if (mask0 == 0xFFFFFFFD.toInt()) {
      // Reached when expires was present, even as null, e.g. {"state":"paired","expires":null};
      // {"state":"paired"} keeps mask0 at -1 and falls through to the constructor below, which
      // applies the default.
      return PairingState(
          state ?: throw Util.missingProperty("state", "state", reader),
          expires
      )
    }
    var localConstructor = this.constructorRef

    // Looked up once and cached; concurrent first calls may each run the lookup, and each stores
    // an equivalent constructor.
    if (localConstructor == null) {
      localConstructor = PairingState::class.java.getDeclaredConstructor(PairingState.State::class.java,
          DateTime::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
    }

    // The mask tells the synthetic constructor which defaults to apply, and the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
        state ?: throw Util.missingProperty("state", "state", reader),
        expires,
        mask0,
        null
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: PairingState?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("state")

    stateAdapter.toJson(writer, value_.state)
    writer.name("expires")
    nullableDateTimeAdapter.toJson(writer, value_.expires)
    writer.endObject()
  }
}
