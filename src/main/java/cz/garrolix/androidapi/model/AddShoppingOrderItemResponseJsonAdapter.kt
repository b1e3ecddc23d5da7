/*
 * Converts AddShoppingOrderItemResponse to and from a JSON object with one orderItemId field using
 * Moshi; fromJson finds names through the options table, and both directions hand the number
 * itself to the shared long adapter.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddShoppingOrderItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddShoppingOrderItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderItemId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "orderItemId")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AddShoppingOrderItemResponse").append(')') }

  /**
   * Requires orderItemId: a JSON null throws at once, and an absent key throws after the object
   * closes; with duplicate keys the last value wins, and unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): AddShoppingOrderItemResponse {
    var orderItemId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderItemId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderItemId",
            "orderItemId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddShoppingOrderItemResponse(
        orderItemId = orderItemId ?: throw Util.missingProperty("orderItemId", "orderItemId",
            reader)
    )
  }

  /**
   * Writes exactly one field; a null value throws, so callers that need JSON null wrap the adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: AddShoppingOrderItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderItemId")
    longAdapter.toJson(writer, value_.orderItemId)
    writer.endObject()
  }
}
