/*
 * Converts ProviderService to and from a JSON object whose only known key is url, handing the
 * value to a nullable String adapter taken from Moshi.
 */
package cz.garrolix.android.entities.userinfo.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProviderServiceJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderService>() {
  /**
   * selectName returns 0 when the next name is url and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(ProviderService)"

  override fun fromJson(reader: JsonReader): ProviderService {
    // The url stays null when the key is absent, so both {} and {"url":null} give url = null.
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their values, so extra fields in the input do
          // not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProviderService(
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProviderService?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
