/*
 * Converts ContentWatched to and from a JSON object with the keys status, lastPlayed, position and
 * lastPosition. The delegate adapters are fetched from the Moshi instance once, at construction.
 * fromJson reads the keys in any order and then calls the constructor with all four fields passed
 * explicitly. toJson writes the same four keys back in a fixed order.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentWatchedJsonAdapter(moshi: Moshi) : JsonAdapter<ContentWatched>() {
  /**
   * The order of these names fixes the indices that selectName returns, and the when branches in
   * fromJson match on those indices, so reordering the names means renumbering the branches.
   */
  private val options: Options = Options.of("status", "lastPlayed", "position",
      "lastPosition")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * This adapter also decodes lastPosition, because lastPlayed and lastPosition are both nullable
   * Doubles.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lastPlayed")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "position")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ContentWatched").append(')') }

  override fun fromJson(reader: JsonReader): ContentWatched {
    reader.beginObject()
    var status: String? = null
    var lastPlayed: Double? = null
    var position: Float? = null
    var lastPosition: Double? = null
    // A key that is absent from the input leaves its local at null; a key that repeats is read
    // again and its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> lastPlayed = nullableDoubleAdapter.fromJson(reader)
        2 -> position = nullableFloatAdapter.fromJson(reader)
        3 -> lastPosition = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentWatched(
        status = status,
        lastPlayed = lastPlayed,
        position = position,
        lastPosition = lastPosition
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentWatched?) {
    // A null object has to be handled by a nullSafe() wrapper around this adapter; this method
    // writes only a real object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All four names are emitted even when a field is null; whether a name with a null value stays
    // in the output depends on the writer's serializeNulls setting.
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("lastPlayed")
    nullableDoubleAdapter.toJson(writer, value_.lastPlayed)
    writer.name("position")
    nullableFloatAdapter.toJson(writer, value_.position)
    writer.name("lastPosition")
    nullableDoubleAdapter.toJson(writer, value_.lastPosition)
    writer.endObject()
  }
}
