/*
 * Converts SearchSuggestionsListItem to and from a JSON object with "text" and "flag" keys,
 * passing each value to a nullable adapter taken from Moshi at construction. fromJson records
 * which keys it saw in a bit mask. It then calls either the plain constructor or, if a key was
 * missing, the cached reflective defaults constructor. toJson writes both names in fixed order.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SearchSuggestionsListItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchSuggestionsListItem>() {
  /**
   * The index order here matches the selectName branches below: 0 is text and 1 is flag.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "flag")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableSearchSuggestionsFlagAdapter: JsonAdapter<SearchSuggestionsFlag?> =
      moshi.adapter(SearchSuggestionsFlag::class.java, emptySet(), "flag")

  /**
   * Looked up once, on the first object with a missing key; a race between threads only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchSuggestionsListItem>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SearchSuggestionsListItem").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchSuggestionsListItem {
    var text: String? = null
    var flag: SearchSuggestionsFlag? = null
    // Starts with all bits set, and each key read clears its own bit, so a set bit marks a
    // parameter left to its default; e.g. with only text present the mask ends as 0xfffffffe, with
    // bit 1 still set for flag.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          flag = nullableSearchSuggestionsFlagAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SearchSuggestionsListItem(
          text = text,
          flag = flag
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchSuggestionsListItem> = this.constructorRef ?:
          SearchSuggestionsListItem::class.java.getDeclaredConstructor(String::class.java,
          SearchSuggestionsFlag::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          text,
          flag,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchSuggestionsListItem?) {
    // A null item is rejected here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("flag")
    nullableSearchSuggestionsFlagAdapter.toJson(writer, value.flag)
    writer.endObject()
  }
}
