/*
 * Converts VodFilterResponse to and from a JSON object whose only field is "entries", a list of
 * VodEntry parsed and written by a delegate Moshi adapter. fromJson records in a bit mask whether
 * "entries" was present, then builds the object directly or through a reflectively found
 * constructor that fills in defaults.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.vod.VodEntry
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class VodFilterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VodFilterResponse>() {
  /**
   * selectName returns index 0 for "entries" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entries")

  private val listOfVodEntryAdapter: JsonAdapter<List<VodEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VodEntry::class.java),
      emptySet(), "entries")

  /**
   * Volatile makes a constructor cached by one thread visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VodFilterResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VodFilterResponse").append(')') }

  override fun fromJson(reader: JsonReader): VodFilterResponse {
    var entries: List<VodEntry>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for entries throws JsonDataException instead of being stored.
          entries = listOfVodEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries",
              "entries", reader)
          // $mask = $mask and (1 shl 0).inv()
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
    // Reading entries clears bit 0: -1 and 0xfffffffe gives -2, so entries!! cannot fail here.
    if (mask0 == -2) {
      return VodFilterResponse(
        entries = entries!!
      )
    } else {
      // If entries was absent, mask0 stays -1 and the synthetic defaults constructor receives null
      // plus that mask, so the class's default for entries is used.
      val localConstructor: Constructor<VodFilterResponse> = this.constructorRef ?:
          VodFilterResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        entries,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VodFilterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entries")
    listOfVodEntryAdapter.toJson(writer, value_.entries)
    writer.endObject()
  }
}
