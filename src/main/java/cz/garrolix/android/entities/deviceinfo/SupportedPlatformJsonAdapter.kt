/*
 * Converts SupportedPlatform to and from a JSON object with the keys "id" and "name", both read
 * and written through one nullable string adapter. While reading, fromJson clears one bit of a
 * mask for each key it meets. If both keys appeared, it calls the normal constructor. Otherwise it
 * reflectively calls Kotlin's synthetic defaults constructor with the mask, so absent keys take
 * the class's default values. That constructor is looked up once and kept in a volatile field, and
 * toJson always writes both keys, nulls included.
 */
package cz.garrolix.android.entities.deviceinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupportedPlatformJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupportedPlatform>() {
  /**
   * The position of each name fixes the index selectName returns: 0 for "id", 1 for "name", and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<SupportedPlatform>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SupportedPlatform").append(')') }

  override fun fromJson(reader: JsonReader): SupportedPlatform {
    var id: String? = null
    var name: String? = null
    // All bits start set, and reading a key clears its bit. Bit 0 is for id and bit 1 for name, so
    // an object with only "id" leaves 0xfffffffe and one with both leaves 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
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
    // Equality holds only when both low bits are cleared, meaning both keys were present, even if
    // their values were JSON null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SupportedPlatform(
          id = id,
          name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SupportedPlatform> = this.constructorRef ?:
          SupportedPlatform::class.java.getDeclaredConstructor(String::class.java, 
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor found on the first partial object is stored here, so later calls skip
          // the reflective lookup.
          this.constructorRef = it }
      // The mask tells the constructor which parameters to replace with defaults, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SupportedPlatform?) {
    if (value == null) {
      // A null value is rejected instead of being written as JSON null; callers needing that must
      // wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
