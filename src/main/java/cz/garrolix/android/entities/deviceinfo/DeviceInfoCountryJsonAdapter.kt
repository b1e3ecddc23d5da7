/*
 * Converts JSON objects to DeviceInfoCountry and back. fromJson reads the known keys through one
 * shared nullable string adapter and records in a bit mask which keys appeared. It then calls
 * either the plain constructor or a reflective defaults constructor. toJson always writes all
 * three keys in a fixed order.
 */
package cz.garrolix.android.entities.deviceinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceInfoCountryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceInfoCountry>() {
  /**
   * The key order here sets the indices 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "name", "language")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "code")

  /**
   * Looked up on the first parse that lacks a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<DeviceInfoCountry>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DeviceInfoCountry").append(')') }

  override fun fromJson(reader: JsonReader): DeviceInfoCountry {
    // Starts with all bits set; bit 0, 1 or 2 is cleared once code, name or language is seen, even
    // when its JSON value is null.
    var mask = -1
    var code: String? = null
    var name: String? = null
    var language: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys present, only the low three bits are clear, so the direct constructor
    // applies. For example, JSON with only code gives mask 0xfffffffe, and its set bits 1 and 2
    // make the defaults constructor use null for name and language.
    if (mask == 0xfffffff8.toInt()) {
      return DeviceInfoCountry(
        code = code,
        name = name,
        language = language
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DeviceInfoCountry> =
        this.constructorRef ?: DeviceInfoCountry::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        code,
        name,
        language,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceInfoCountry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
