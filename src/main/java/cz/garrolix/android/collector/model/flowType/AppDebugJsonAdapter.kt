/*
 * Reads and writes AppDebug as a JSON object with the keys session, type, message and data.
 * fromJson collects each recognised key into a nullable local and skips unknown keys together with
 * their values. It builds the AppDebug only after endObject, so keys may come in any order, and a
 * repeated key keeps its last value. toJson writes all four keys in a fixed order.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppDebugJsonAdapter(moshi: Moshi) : JsonAdapter<AppDebug>() {
  private val options: JsonReader.Options = JsonReader.Options.of("session", "type", "message",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "session")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(AppDebug)"

  override fun fromJson(reader: JsonReader): AppDebug {
    var session: String? = null
    var type: String? = null
    var message: String? = null
    var data: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // session, type and message reject an explicit JSON null as soon as it is read, while an
        // absent key is caught later by missingProperty.
        0 -> session = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session",
            "session", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // data accepts a null value and a missing key alike, leaving data null in either case.
        3 -> data = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppDebug(
        session = session ?: throw Util.missingProperty("session", "session", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        data = data
    )
  }

  /**
   * A null AppDebug is refused, and data is always written, as JSON null when it has no value.
   */
  override fun toJson(writer: JsonWriter, value_: AppDebug?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session")
    stringAdapter.toJson(writer, value_.session)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
