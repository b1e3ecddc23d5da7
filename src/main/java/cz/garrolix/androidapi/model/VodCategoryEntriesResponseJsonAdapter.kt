/*
 * Reads and writes VodCategoryEntriesResponse as a JSON object with "categories" and "entries"
 * keys, handing each value to a Moshi adapter for its collection type. fromJson records in a bit
 * mask whether categories was seen. If it was, fromJson calls the constructor directly; otherwise
 * it calls the default-arguments constructor, which is found by reflection and cached, so the
 * empty-list default applies. Entries have no default, and a JSON null under either key fails.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.vod.VodCategory
import cz.garrolix.android.entities.vod.VodEntry
import java.lang.reflect.Constructor

public class VodCategoryEntriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VodCategoryEntriesResponse>() {
  /**
   * Name order fixes the indexes selectName returns: 0 for categories, 1 for entries.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "entries")

  private val mutableListOfVodCategoryAdapter: JsonAdapter<MutableList<VodCategory>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, VodCategory::class.java),
      emptySet(), "categories")

  private val mutableMapOfLongVodEntryAdapter: JsonAdapter<MutableMap<Long, VodEntry>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, Long::class.javaObjectType,
      VodEntry::class.java), emptySet(), "entries")

  /**
   * Looked up once and reused; volatile so a constructor stored by one thread is visible to
   * others.
   */
  @Volatile
  private var constructorRef: Constructor<VodCategoryEntriesResponse>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VodCategoryEntriesResponse").append(')') 
    }

  override fun fromJson(reader: JsonReader): VodCategoryEntriesResponse {
    // Bit 0 set means categories is still unread and needs its default; -1 starts with every bit
    // set.
    var index = -1
    var categories: MutableList<VodCategory>? = null
    var entries: MutableMap<Long, VodEntry>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categories = mutableListOfVodCategoryAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categories", "categories", reader)
          // Clears bit 0, so -1 becomes -2, marking categories as supplied.
          index = index and 1.inv()
        }
        1 -> entries = mutableMapOfLongVodEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries", "entries", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"entries":{}} leaves index at -1, so the else branch passes null categories with
    // mask -1, and the constructor substitutes an empty ArrayList.
    if (index == -2) {
      @Suppress("UNCHECKED_CAST")
      return VodCategoryEntriesResponse(
        categories = categories!!,
        entries = entries ?: throw Util.missingProperty("entries", "entries", reader)
      )
    } else {
      val localConstructor: Constructor<VodCategoryEntriesResponse> = this.constructorRef ?:
          VodCategoryEntriesResponse::class.java.getDeclaredConstructor(MutableList::class.java,
          MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          categories,
          entries ?: throw Util.missingProperty("entries", "entries", reader),
          index,
          null
      )
    }
  }

  /**
   * Writes both keys in a fixed order; nullable values need the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: VodCategoryEntriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("categories")
    mutableListOfVodCategoryAdapter.toJson(writer, value_.categories)
    writer.name("entries")
    mutableMapOfLongVodEntryAdapter.toJson(writer, value_.entries)
    writer.endObject()
  }
}
