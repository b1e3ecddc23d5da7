/*
 * Converts ContentPageInfo to and from a JSON object with the keys offset, hasPrevPage,
 * hasNextPage and total. Reading walks the object's names, hands each known value to a nullable
 * Long or Boolean adapter obtained from Moshi, and skips anything else; writing emits the four
 * names in a fixed order through the same adapters.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentPageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offset", "hasPrevPage",
      "hasNextPage", "total")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "offset")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasPrevPage")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContentPageInfo").append(')') }

  public override fun fromJson(reader: JsonReader): ContentPageInfo {
    var offset: Long? = null
    var hasPrevPage: Boolean? = null
    var hasNextPage: Boolean? = null
    var total: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, 0 to 3, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> offset = nullableLongAdapter.fromJson(reader)
        1 -> hasPrevPage = nullableBooleanAdapter.fromJson(reader)
        2 -> hasNextPage = nullableBooleanAdapter.fromJson(reader)
        3 -> total = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the JSON leaves its field null, so an empty object {} yields all four
    // values null.
    return ContentPageInfo(
        offset = offset,
        hasPrevPage = hasPrevPage,
        hasNextPage = hasNextPage,
        total = total
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need null output must use a
   * null-safe wrapper of this adapter.
   */
  public override fun toJson(writer: JsonWriter, value: ContentPageInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offset")
    nullableLongAdapter.toJson(writer, value.offset)
    writer.name("hasPrevPage")
    nullableBooleanAdapter.toJson(writer, value.hasPrevPage)
    writer.name("hasNextPage")
    nullableBooleanAdapter.toJson(writer, value.hasNextPage)
    writer.name("total")
    nullableLongAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
