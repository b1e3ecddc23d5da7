/*
 * Reads and writes ContentDoAction as a JSON object with the keys success, action and invalidated,
 * through Moshi. Nested values are delegated to adapters the Moshi instance supplies for Boolean,
 * ContentAction and a list of strings. Reading matches names through a fixed options table, skips
 * unknown keys and leaves missing ones null. Writing rejects a null object and writes each field
 * by name.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentDoActionJsonAdapter(moshi: Moshi) : JsonAdapter<ContentDoAction>() {

  /**
   * The positions of these names are the indices 0 to 2 that fromJson branches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "action",
      "invalidated")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  private val nullableContentActionAdapter: JsonAdapter<ContentAction?> =
      moshi.adapter(ContentAction::class.java, emptySet(), "action")

  /**
   * A parameterized List<String> type is built because a raw List class would not tell Moshi the
   * element type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "invalidated")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ContentDoAction").append(')')
  }

  override fun fromJson(reader: JsonReader): ContentDoAction {
    var success: Boolean? = null
    var action: ContentAction? = null
    var invalidated: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = nullableBooleanAdapter.fromJson(reader)
        // Parsing action is left entirely to whatever adapter Moshi has registered for
        // ContentAction.
        1 -> action = nullableContentActionAdapter.fromJson(reader)
        2 -> invalidated = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentDoAction(
        success = success,
        action = action,
        invalidated = invalidated
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentDoAction?) {
    if (value == null) {
      // A null root object is refused here; wrapping in nullSafe handles null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value.success)
    writer.name("action")
    nullableContentActionAdapter.toJson(writer, value.action)
    writer.name("invalidated")
    nullableListOfStringAdapter.toJson(writer, value.invalidated)
    writer.endObject()
  }
}
