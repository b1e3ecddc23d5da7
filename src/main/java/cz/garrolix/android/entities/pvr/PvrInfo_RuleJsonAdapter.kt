/*
 * Converts PvrInfo.Rule to and from a JSON object through Moshi, handing each field to a
 * sub-adapter that is looked up once when the adapter is built. fromJson reads keys in any order,
 * keeps each value in a nullable local, and builds the Rule only after the object is closed. It
 * fails if id, type or disabled is absent or null. toJson writes the four fields in a fixed order.
 */
package cz.garrolix.android.entities.pvr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.adapter.moshi.AsBoolean

class PvrInfo_RuleJsonAdapter(moshi: Moshi) : JsonAdapter<PvrInfo.Rule>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering this list
   * changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "disabled",
      "mdbTitle")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Disabled goes through the adapter registered for the AsBoolean qualifier, so that adapter, not
   * the plain Boolean one, decides its JSON form.
   */
  private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, setOf(AsBoolean()), "disabled")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mdbTitle")

  override fun toString(): String = "GeneratedJsonAdapter(PvrInfo.Rule)"

  override fun fromJson(reader: JsonReader): PvrInfo.Rule {
    var id: Long? = null
    var type: String? = null
    var disabled: Boolean? = null
    var mdbTitle: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns the key's position in options, e.g. "type" gives 1. An explicit JSON
        // null for a required field throws here at once.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> disabled = booleanAtAsBooleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("disabled", "disabled", reader)
        // A null value and an absent key both leave mdbTitle null, and neither is an error.
        3 -> mdbTitle = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys can only be detected here, once the whole object has been read.
    return PvrInfo.Rule(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
        mdbTitle = mdbTitle
    )
  }

  override fun toJson(writer: JsonWriter, value_: PvrInfo.Rule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("disabled")
    booleanAtAsBooleanAdapter.toJson(writer, value_.disabled)
    writer.name("mdbTitle")
    nullableLongAdapter.toJson(writer, value_.mdbTitle)
    writer.endObject()
  }
}
