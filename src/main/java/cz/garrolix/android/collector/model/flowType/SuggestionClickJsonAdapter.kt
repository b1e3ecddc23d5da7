/*
 * Converts SuggestionClick objects to and from a JSON object with the keys suggestion_id,
 * result_id, position and time_to_action, using Moshi. Reading walks the object once and matches
 * each key against a prebuilt options table. It hands each value to a String, Int or Long adapter
 * taken from the Moshi instance. Writing emits the same four keys, and all four properties are
 * required in both directions.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [SuggestionClick] with Moshi.
 */
@Suppress("unused")
public class SuggestionClickJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestionClick>() {
  /**
   * The order of names here fixes the branch numbers 0 to 3 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("suggestion_id", "result_id",
      "position", "time_to_action")

  /**
   * One String adapter serves both suggestionId and resultId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "suggestionId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "position")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "timeToAction")

  public override fun toString(): String = "GeneratedJsonAdapter(SuggestionClick)"

  public override fun fromJson(reader: JsonReader): SuggestionClick {
    // A null local means the key has not been seen yet, and after the loop it triggers
    // missingProperty. An explicit JSON null fails earlier, inside the loop, with unexpectedNull.
    // A repeated key overwrites the earlier value.
    var suggestionId: String? = null
    var resultId: String? = null
    var position: Int? = null
    var timeToAction: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> suggestionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suggestionId", "suggestion_id", reader)
        1 -> resultId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultId", "result_id", reader)
        2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        3 -> timeToAction = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeToAction",
            "time_to_action", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestionClick(
        suggestionId = suggestionId ?: throw Util.missingProperty("suggestionId", "suggestion_id",
            reader),
        resultId = resultId ?: throw Util.missingProperty("resultId", "result_id", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        timeToAction = timeToAction ?: throw Util.missingProperty("timeToAction", "time_to_action",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SuggestionClick?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("suggestion_id")
    stringAdapter.toJson(writer, value_.suggestionId)
    writer.name("result_id")
    stringAdapter.toJson(writer, value_.resultId)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("time_to_action")
    longAdapter.toJson(writer, value_.timeToAction)
    writer.endObject()
  }
}
