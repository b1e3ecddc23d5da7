/*
 * Converts Drm objects to and from JSON with Moshi, mapping five string keys through one shared
 * nullable String adapter. fromJson records in a bit mask which keys appeared. When all five
 * appear, it calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor with the mask, so missing properties take their declared defaults. That constructor
 * is found by reflection on first need and cached in constructorRef. toJson writes all five names
 * in declaration order.
 */
package cz.garrolix.android.entities.userinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrmJsonAdapter(moshi: Moshi) : JsonAdapter<Drm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "system",
      "clientKeyHash", "clientKey", "registerUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * Volatile, so a constructor cached by one thread is visible to others. If two threads race,
   * both look it up, and either result serves as the cache.
   */
  @Volatile
  private var constructorRef: Constructor<Drm>? = null

  /**
   * Capacity 25 is the exact length: 21 for "GeneratedJsonAdapter(", 3 for "Drm" and 1 for ")".
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Drm").append(')')
    }

  override fun fromJson(reader: JsonReader): Drm {
    var type: String? = null
    var system: String? = null
    var clientKeyHash: String? = null
    var clientKey: String? = null
    var registerUrl: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          system = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          clientKeyHash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          clientKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          registerUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five properties were present.
    if (mask0 == -32) {
      // Reaching here means mask0 is -32, which is -1 with bits 0 through 4 all cleared.
      return Drm(
          type = type,
          system = system,
          clientKeyHash = clientKeyHash,
          clientKey = clientKey,
          registerUrl = registerUrl
      )
    } else {
      // Use the synthetic defaults constructor so absent properties get their default values.
      val localConstructor: Constructor<Drm> = this.constructorRef
          ?: Drm::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Set bits in mask0 tell the synthetic constructor which arguments to replace with defaults.
      // For example, JSON with only "type" and "system" gives -1 & ~1 & ~2 = -4, so clientKeyHash,
      // clientKey and registerUrl take their defaults. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          type,
          system,
          clientKeyHash,
          clientKey,
          registerUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Drm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("system")
    nullableStringAdapter.toJson(writer, value_.system)
    writer.name("clientKeyHash")
    nullableStringAdapter.toJson(writer, value_.clientKeyHash)
    writer.name("clientKey")
    nullableStringAdapter.toJson(writer, value_.clientKey)
    writer.name("registerUrl")
    nullableStringAdapter.toJson(writer, value_.registerUrl)
    writer.endObject()
  }
}
