/*
 * Maps a JSON object with a required PHPSESSID string to DeviceLoginResponse, storing the string
 * in sessionId. Other keys are skipped while reading, and writing emits the same PHPSESSID key.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceLoginResponse>() {
  /**
   * The JSON key PHPSESSID differs from the Kotlin property sessionId, and both names show up in
   * error messages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PHPSESSID")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sessionId")

  override fun toString(): String = "GeneratedJsonAdapter(DeviceLoginResponse)"

  override fun fromJson(reader: JsonReader): DeviceLoginResponse {
    var sessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null PHPSESSID value fails here, and the error names both the property and the JSON
          // key.
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "PHPSESSID", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If PHPSESSID never appeared, sessionId is still null and missingProperty is thrown.
    return DeviceLoginResponse(
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "PHPSESSID", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PHPSESSID")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }
}
