/*
 * Converts between JSON with a required channels object and EpgResponse, where each channel key
 * maps to a list of Program entries. A nested parameterized type builds the Map<String,
 * List<Program>> adapter. Unknown keys are skipped, and the result is built after the object ends.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.playbase.Program

class EpgResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpgResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channels")

  /**
   * Types nests List<Program> inside the Map type so that Moshi picks element adapters for both
   * levels.
   */
  private val mutableMapOfStringListOfProgramAdapter: JsonAdapter<Map<String, List<Program>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, Program::class.java)), emptySet(),
      "channels")

  override fun toString(): String = "GeneratedJsonAdapter(EpgResponse)"

  override fun fromJson(reader: JsonReader): EpgResponse {
    var channels: Map<String, List<Program>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for channels throws, while an empty object yields an empty map.
          channels = mutableMapOfStringListOfProgramAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("channels", "channels", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing channels key throws missingProperty instead of building an empty response.
    return EpgResponse(
        channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EpgResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channels")
    mutableMapOfStringListOfProgramAdapter.toJson(writer, value_.channels)
    writer.endObject()
  }
}
