/*
 * Converts IsPinLockedResponse to and from a JSON object whose one known key, pinLocked, maps to
 * the isLocked property. Reading passes that value to the boolean adapter chosen by the AsBoolean
 * qualifier, and builds the response only after the object closes. Writing emits the same key
 * through the same adapter.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.adapter.moshi.AsBoolean

class IsPinLockedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IsPinLockedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pinLocked")

  private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, setOf(AsBoolean()), "isLocked")

  override fun fromJson(reader: JsonReader): IsPinLockedResponse {
    var isLocked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for pinLocked and -1 for any other key. A repeated pinLocked
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          isLocked = booleanAtAsBooleanAdapter.fromJson(reader)
          if (isLocked == null) {
            throw Util.unexpectedNull("isLocked", "pinLocked", reader)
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
    // An object without pinLocked, such as {}, fails here instead of defaulting to false.
    if (isLocked == null) {
      throw Util.missingProperty("isLocked", "pinLocked", reader)
    }
    return IsPinLockedResponse(
        isLocked = isLocked
    )
  }

  override fun toJson(writer: JsonWriter, value_: IsPinLockedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pinLocked")
    booleanAtAsBooleanAdapter.toJson(writer, value_.isLocked)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("IsPinLockedResponse").append(')')
    }
}
