/*
 * Converts SeasonInfo to and from a JSON object by hand, giving each field to a Moshi adapter
 * chosen by its type and nullability. fromJson matches names against a fixed options table. It
 * keeps the last value seen for a repeated key and skips unknown keys. It builds the object only
 * after the closing brace. toJson writes the five keys in a fixed order.
 */
package cz.garrolix.android.entities.eventdetail.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.adapter.moshi.AsBoolean

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class SeasonInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonInfo>() {
  /**
   * Each name's position here is the number selectName returns, so this order must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "number", "rule",
      "ruleActive")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "number")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
      "rule")

  /**
   * The AsBoolean qualifier makes Moshi use the adapter registered for that annotation rather than
   * the plain Boolean adapter.
   */
  private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, setOf(AsBoolean()), "ruleActive")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SeasonInfo").append(')') }

  override fun fromJson(reader: JsonReader): SeasonInfo {
    var id: Long? = null
    var title: String? = null
    var number: Int? = null
    var rule: Long? = null
    var ruleActive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key present with a JSON null fails at once; a key that is absent fails only
        // after the object ends.
        0 -> id = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> number = nullableIntAdapter.fromJson(reader)
        3 -> rule = nullableLongAdapter.fromJson(reader)
        4 -> ruleActive = booleanAtAsBooleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ruleActive", "ruleActive", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here never appeared in the object; for example, {"id": 5} passes
    // the loop and then throws for ruleActive.
    return SeasonInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        number = number,
        rule = rule,
        ruleActive = ruleActive ?: throw Util.missingProperty("ruleActive", "ruleActive", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SeasonInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("number")
    nullableIntAdapter.toJson(writer, value_.number)
    writer.name("rule")
    nullableLongAdapter.toJson(writer, value_.rule)
    writer.name("ruleActive")
    booleanAtAsBooleanAdapter.toJson(writer, value_.ruleActive)
    writer.endObject()
  }
}
