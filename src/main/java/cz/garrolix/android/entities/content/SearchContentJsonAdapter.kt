/*
 * Reads and writes SearchContent as a JSON object with the keys searchId and categories. The
 * string goes to a String adapter and the list to a List<Content> adapter, both resolved from
 * Moshi at construction. fromJson records in a bit mask which keys were present. When both were
 * present it calls the constructor directly; otherwise it calls Kotlin's defaults constructor
 * through reflection, so missing properties take their declared defaults.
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

class SearchContentJsonAdapter(moshi: Moshi) : JsonAdapter<SearchContent>() {
  private val options: Options = Options.of("searchId", "categories")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "searchId")

  /**
   * The parameterized List type makes each element go through the Content adapter.
   */
  private val nullableListOfContentAdapter: JsonAdapter<List<Content>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java), emptySet(),
      "categories")

  @Volatile
  private var constructorRef: Constructor<SearchContent>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SearchContent").append(')') }

  override fun fromJson(reader: JsonReader): SearchContent? {
    var result: SearchContent? = null
    // The mask starts with all bits set, and each key that is read clears its bit (bit 0 for
    // searchId, bit 1 for categories), so a bit still set afterwards marks a parameter that should
    // take its default.
    var mask0 = -1
    reader.beginObject()
    var searchId: String? = null
    var categories: List<Content>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          searchId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          categories = nullableListOfContentAdapter.fromJson(reader)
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
    // If both bits are cleared, -1 becomes 0xfffffffc; that means every property came from JSON
    // and no default is needed.
    if (mask0 == 0xfffffffc.toInt()) {
      result = SearchContent(
          searchId = searchId,
          categories = categories
      )
    } else {
      // For example, if only categories is present the mask is 0xfffffffd; bit 0 stays set, so the
      // defaults constructor uses searchId's default instead of the null passed for it.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = SearchContent::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Two concurrent first calls may each look up the constructor; @Volatile makes the stored
        // reference visible to other threads, and both lookups resolve the same constructor.
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter that the defaults constructor's signature
      // requires.
      result = localConstructor.newInstance(
          searchId,
          categories,
          mask0,
          null
        )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SearchContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, searchId first and then categories, whatever order the input
    // had.
    writer.beginObject()
    writer.name("searchId")
    nullableStringAdapter.toJson(writer, value_.searchId)
    writer.name("categories")
    nullableListOfContentAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
