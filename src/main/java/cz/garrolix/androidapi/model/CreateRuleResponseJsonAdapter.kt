/*
 * Converts CreateRuleResponse to and from a JSON object with a single ruleId field, reading names
 * through the options table and the number through a primitive long adapter.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateRuleResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateRuleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ruleId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "ruleId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CreateRuleResponse").append(')') }

  /**
   * Keys other than ruleId are skipped; a null ruleId throws at once, a missing one throws after
   * endObject, and repeated keys keep the last value.
   */
  override fun fromJson(reader: JsonReader): CreateRuleResponse {
    var ruleId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ruleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleId",
            "ruleId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateRuleResponse(
        ruleId = ruleId ?: throw Util.missingProperty("ruleId", "ruleId", reader)
    )
  }

  /**
   * A null value throws here; wrap with nullSafe to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CreateRuleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ruleId")
    longAdapter.toJson(writer, value_.ruleId)
    writer.endObject()
  }
}
