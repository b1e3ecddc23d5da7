/*
 * Serializes SearchSuggestions as a JSON object with the keys suggestionId and list, decoding each
 * list element with the SearchSuggestionsListItem adapter. fromJson tracks the keys that were
 * present in mask0. With both present it uses the plain constructor; with either missing it uses
 * the reflected defaults constructor, so absent properties get their declared defaults. The
 * constructor is looked up on the first incomplete object and reused from constructorRef after
 * that.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchSuggestionsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchSuggestions>() {
  /**
   * selectName returns 0 for suggestionId and 1 for list, which matches the branches and mask bits
   * in fromJson.
   */
  private val options: Options = Options.of("suggestionId", "list")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "suggestionId")

  private val nullableListOfSearchSuggestionsListItemAdapter:
      JsonAdapter<List<SearchSuggestionsListItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchSuggestionsListItem::class.java), emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<SearchSuggestions>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SearchSuggestions").append(')') }

  override fun fromJson(reader: JsonReader): SearchSuggestions? {
    var result: SearchSuggestions? = null
    // Bit 0 stands for suggestionId and bit 1 for list; a key that appears twice clears the same
    // bit again, and its last value is kept.
    var mask0 = -1
    reader.beginObject()
    var suggestionId: String? = null
    var list: List<SearchSuggestionsListItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          suggestionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          list = nullableListOfSearchSuggestionsListItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key changes no mask bit, so extra properties neither count as present nor
          // cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an empty object {} leaves the mask at -1, fails this check, and takes the
    // reflective path with both bits set.
    if (mask0 == 0xfffffffc.toInt()) {
      result = SearchSuggestions(
          suggestionId = suggestionId,
          list = list
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter types must match the declared properties in order, followed by the Int
        // mask and the marker type; otherwise the lookup throws NoSuchMethodException.
        localConstructor = SearchSuggestions::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      result = localConstructor.newInstance(
          suggestionId,
          list,
          mask0,
          null
        )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SearchSuggestions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, suggestionId and then list, regardless of the input
    // order.
    writer.beginObject()
    writer.name("suggestionId")
    nullableStringAdapter.toJson(writer, value_.suggestionId)
    writer.name("list")
    nullableListOfSearchSuggestionsListItemAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
