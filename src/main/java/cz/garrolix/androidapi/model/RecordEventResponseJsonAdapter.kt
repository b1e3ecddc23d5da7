/*
 * Converts RecordEventResponse to and from a JSON object carrying a recordId string, using Moshi's
 * String adapter. fromJson loops over every key, keeps the last recordId seen and skips the rest.
 * Only after endObject does it check that a recordId was found. toJson writes the single key back.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecordEventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecordEventResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recordId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "recordId")

  override fun fromJson(reader: JsonReader): RecordEventResponse {
    var recordId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recordId = stringAdapter.fromJson(reader)
          // A non-null String is required, so a value the adapter turns into null stops parsing at
          // this key.
          if (recordId == null) {
            throw Util.unexpectedNull("recordId", "recordId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (recordId == null) {
      throw Util.missingProperty("recordId", "recordId", reader)
    }
    return RecordEventResponse(
        recordId = recordId
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecordEventResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recordId")
    stringAdapter.toJson(writer, value_.recordId)
    writer.endObject()
  }

  /**
   * 41 characters: 20 for GeneratedJsonAdapter, 19 for RecordEventResponse, and 2 for the
   * parentheses.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("RecordEventResponse").append(')')
    }
}
