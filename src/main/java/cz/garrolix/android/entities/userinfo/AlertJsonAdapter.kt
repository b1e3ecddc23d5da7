/*
 * Converts Alert objects to and from JSON with Moshi for the keys "buttons", "label" and "type".
 * fromJson matches each name against the options table and passes the value to a nested adapter,
 * and toJson writes the three names back in a fixed order. An AlertButton list adapter handles
 * "buttons", and one nullable String adapter serves both "label" and "type".
 */
package cz.garrolix.android.entities.userinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AlertJsonAdapter(moshi: Moshi) : JsonAdapter<Alert>() {
  /**
   * Positions 0, 1 and 2 in this list are the cases matched in fromJson, so reordering these names
   * changes which property a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttons", "label", "type")

  private val nullableListOfAlertButtonAdapter: JsonAdapter<List<AlertButton>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AlertButton::class.java), emptySet(), "buttons")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Alert").append(')')
    }

  override fun fromJson(reader: JsonReader): Alert {
    var buttons: List<AlertButton>? = null
    var label: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> buttons = nullableListOfAlertButtonAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the JSON leaves its property null, and a repeated key keeps the last
    // value read.
    return Alert(
        buttons = buttons,
        label = label,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: Alert?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttons")
    nullableListOfAlertButtonAdapter.toJson(writer, value_.buttons)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
