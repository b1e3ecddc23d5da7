/*
 * Converts JsonProtectedMessage to and from a JSON object with the keys version, message and
 * token, building the object only after the whole JSON object has been read. Version and message
 * may be absent or null, while token must be present and non-null.
 */
package cz.garrolix.android.collector.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsonProtectedMessageJsonAdapter(moshi: Moshi) : JsonAdapter<JsonProtectedMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version", "message", "token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = "GeneratedJsonAdapter(JsonProtectedMessage)"

  override fun fromJson(reader: JsonReader): JsonProtectedMessage {
    var version: String? = null
    var message: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the key in options, or -1 for any other key; the name
      // and value of such a key are skipped, so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> version = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for token fails at once, while a missing token fails only after
        // endObject, when the object is built.
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsonProtectedMessage(
        version = version,
        message = message,
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  /**
   * All three keys are always written, and a null version or message is written through the
   * nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value_: JsonProtectedMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
