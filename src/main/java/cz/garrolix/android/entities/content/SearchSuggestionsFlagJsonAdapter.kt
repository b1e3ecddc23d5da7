/*
 * Maps SearchSuggestionsFlag to and from a JSON object with the single key type, whose value is
 * decoded by the SearchSuggestionsFlagType adapter obtained from Moshi. fromJson uses one mask bit
 * to track whether type was present. If it was, the constructor is called directly; otherwise a
 * reflected defaults constructor builds the object with type left at its default. That constructor
 * is cached in constructorRef after the first lookup, and toJson always writes the type key.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchSuggestionsFlagJsonAdapter(moshi: Moshi) : JsonAdapter<SearchSuggestionsFlag>() {
  private val options: Options = Options.of("type")

  /**
   * This class only passes the value through; how an unrecognised enum string is handled is up to
   * the adapter that Moshi returns for this type.
   */
  private val nullableSearchSuggestionsFlagTypeAdapter: JsonAdapter<SearchSuggestionsFlagType?> =
      moshi.adapter(SearchSuggestionsFlagType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<SearchSuggestionsFlag>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SearchSuggestionsFlag").append(')') }

  override fun fromJson(reader: JsonReader): SearchSuggestionsFlag? {
    var result: SearchSuggestionsFlag? = null
    // Only bit 0 is used, and reading type clears it.
    var mask0 = -1
    reader.beginObject()
    var type: SearchSuggestionsFlagType? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableSearchSuggestionsFlagTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A complete object here means 0xfffffffe, because there is only one bit to clear; if type is
    // absent the mask stays at -1.
    if (mask0 == 0xfffffffe.toInt()) {
      result = SearchSuggestionsFlag(
          type = type
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // The lookup happens on the first object that lacks type and is then reused from
      // constructorRef.
      if (localConstructor == null) {
        localConstructor =
            SearchSuggestionsFlag::class.java.getDeclaredConstructor(SearchSuggestionsFlagType::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // With the mask at -1, bit 0 is set, so the null passed here is ignored and type takes its
      // declared default.
      result = localConstructor.newInstance(
          type,
          mask0,
          null
        )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SearchSuggestionsFlag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableSearchSuggestionsFlagTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
