/*
 * Converts IsPinValidResponse to and from a JSON object with one known key, valid. Its value
 * passes through the boolean adapter chosen by the AsBoolean qualifier. fromJson reads the whole
 * object, skipping unknown keys wherever they appear, and only then checks that valid was seen.
 * toJson writes only that key.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.adapter.moshi.AsBoolean

class IsPinValidResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IsPinValidResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("valid")

  private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, setOf(AsBoolean()), "valid")

  override fun fromJson(reader: JsonReader): IsPinValidResponse {
    var valid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          valid = booleanAtAsBooleanAdapter.fromJson(reader)
          if (valid == null) {
            throw Util.unexpectedNull("valid", "valid", reader)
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
    if (valid == null) {
      throw Util.missingProperty("valid", "valid", reader)
    }
    return IsPinValidResponse(
        valid = valid
    )
  }

  override fun toJson(writer: JsonWriter, value_: IsPinValidResponse?) {
    // Null input is rejected here; wrapping the adapter with Moshi's nullSafe() is the way to
    // allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valid")
    booleanAtAsBooleanAdapter.toJson(writer, value_.valid)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact length of the result: 20 for GeneratedJsonAdapter, 18 for
   * IsPinValidResponse, and 2 for the parentheses.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter").append('(').append("IsPinValidResponse").append(')')
    }
}
