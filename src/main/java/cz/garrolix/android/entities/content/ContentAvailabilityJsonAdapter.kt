/*
 * Converts ContentAvailability to and from a JSON object with five optional fields using Moshi.
 * Field names are matched through a fixed options table, and each value is read or written by a
 * nullable String or Double adapter taken from the Moshi instance. Reading leaves any absent key
 * as null and skips unknown keys. Writing emits every field by name and rejects a null object.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentAvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAvailability>() {

  /**
   * The order of these names sets the indices 0 to 4 that fromJson's when branches rely on, so
   * reordering them would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessProblem",
      "accessFrom", "accessTo", "reachFrom",
      "reachTo")

  private val nullableAccessProblemAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accessProblem")

  /**
   * One Double adapter serves all four timestamp fields; the last argument only names the first of
   * them.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "accessFrom")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ContentAvailability").append(')')
  }

  override fun fromJson(reader: JsonReader): ContentAvailability {
    var accessProblem: String? = null
    var accessFrom: Double? = null
    var accessTo: Double? = null
    var reachFrom: Double? = null
    var reachTo: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, which leads to the skip branch.
      when (reader.selectName(options)) {
        0 -> accessProblem = nullableAccessProblemAdapter.fromJson(reader)
        1 -> accessFrom = nullableDoubleAdapter.fromJson(reader)
        2 -> accessTo = nullableDoubleAdapter.fromJson(reader)
        3 -> reachFrom = nullableDoubleAdapter.fromJson(reader)
        4 -> reachTo = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next loop pass would read it as
          // a field name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the JSON leave their fields null, so an empty object gives an instance
    // with every field null.
    return ContentAvailability(
        accessProblem = accessProblem,
        accessFrom = accessFrom,
        accessTo = accessTo,
        reachFrom = reachFrom,
        reachTo = reachTo
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentAvailability?) {
    if (value == null) {
      // A null root object is refused here; the nullSafe wrapper handles that case instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessProblem")
    nullableAccessProblemAdapter.toJson(writer, value.accessProblem)
    writer.name("accessFrom")
    nullableDoubleAdapter.toJson(writer, value.accessFrom)
    writer.name("accessTo")
    nullableDoubleAdapter.toJson(writer, value.accessTo)
    writer.name("reachFrom")
    nullableDoubleAdapter.toJson(writer, value.reachFrom)
    writer.name("reachTo")
    nullableDoubleAdapter.toJson(writer, value.reachTo)
    writer.endObject()
  }
}
