/*
 * Moshi JSON adapter for ContentActionArgument. fromJson reads an object key by key, matching each
 * key against a fixed option list, and toJson writes both keys.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [ContentActionArgument]
 */
class ContentActionArgumentJsonAdapter(moshi: Moshi) : JsonAdapter<ContentActionArgument>() {
  /**
   * Option indexes 0 and 1 match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  /**
   * One nullable String adapter serves both fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ContentActionArgument").append(')') }

  override fun fromJson(reader: JsonReader): ContentActionArgument {
    // A key missing from the JSON leaves its field null, and a repeated key keeps its last value.
    var name: String? = null
    var value: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values so reading continues at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentActionArgument(
        name = name,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentActionArgument?) {
    // A null argument is rejected here, so writing null needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
