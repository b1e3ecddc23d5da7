/*
 * Reads and writes ContentPlayable as a JSON object with the keys url, timeFrom, timeTo, position
 * and duration. fromJson walks the object once. It matches each key by its index in options,
 * decodes the value with one of two shared value adapters, and builds the object from whatever was
 * found. toJson writes all five keys in that same order.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentPlayableJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPlayable>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "timeFrom", "timeTo",
      "position", "duration")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "url")
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet<Annotation>(), "timeFrom")

  /**
   * The capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ContentPlayable").append(')') }

  override fun fromJson(reader: JsonReader): ContentPlayable {
    var url: String? = null
    var timeFrom: Double? = null
    var timeTo: Double? = null
    var position: Double? = null
    var duration: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers must stay in step with the key order in options. A key absent from the
      // JSON leaves its field null, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> timeFrom = nullableDoubleAdapter.fromJson(reader)
        2 -> timeTo = nullableDoubleAdapter.fromJson(reader)
        3 -> position = nullableDoubleAdapter.fromJson(reader)
        4 -> duration = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentPlayable(
        url = url,
        timeFrom = timeFrom,
        timeTo = timeTo,
        position = position,
        duration = duration
    )
  }

  /**
   * Throws on a null value instead of writing JSON null; callers that need null output wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ContentPlayable?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("timeFrom")
    nullableDoubleAdapter.toJson(writer, value_.timeFrom)
    writer.name("timeTo")
    nullableDoubleAdapter.toJson(writer, value_.timeTo)
    writer.name("position")
    nullableDoubleAdapter.toJson(writer, value_.position)
    writer.name("duration")
    nullableDoubleAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
