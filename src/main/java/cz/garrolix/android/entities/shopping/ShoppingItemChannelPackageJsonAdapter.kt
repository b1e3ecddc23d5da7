/*
 * Converts ShoppingItemChannelPackage to and from a JSON object with the members name and
 * channels, handing the string and the channel map to adapters taken from Moshi. fromJson records
 * in a bit mask whether channels was present. It calls the primary constructor when channels was
 * present, and otherwise a cached, reflectively found constructor that applies the default. toJson
 * writes both members in order and rejects a null value.
 */
package cz.garrolix.android.entities.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingItemChannelPackageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShoppingItemChannelPackage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "channels")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val mapOfStringShoppingItemChannelAdapter: JsonAdapter<Map<String, ShoppingItemChannel>> =
      moshi.adapter<Map<String, ShoppingItemChannel>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, ShoppingItemChannel::class.java), emptySet(), "channels")

  @Volatile
  private var constructorRef: Constructor<ShoppingItemChannelPackage>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ShoppingItemChannelPackage").append(')')
  }

  override fun fromJson(reader: JsonReader): ShoppingItemChannelPackage {
    var name: String? = null
    var channels: Map<String, ShoppingItemChannel>? = null
    // Only bit 1 (0x2), the position of channels, is ever cleared, and all other bits stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> {
          // An explicit null channels fails at once, unlike a missing channels, which falls back
          // to the default.
          channels = mapOfStringShoppingItemChannelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("channels", "channels", reader)
          mask0 = mask0 and (0x2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"name":"a"} leaves mask0 at -1, so the reflective path runs with bit 1 set and the
    // constructor fills channels with its default empty map. Adding channels makes mask0 equal the
    // inverse of 0x2, and the direct call is used.
    @Suppress("LocalVariableName")
    if (mask0 == (0x2.inv())) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ShoppingItemChannelPackage(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          channels = channels as Map<String, ShoppingItemChannel>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ShoppingItemChannelPackage> = this.constructorRef ?:
          ShoppingItemChannelPackage::class.java.getDeclaredConstructor(String::class.java,
          Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments follow the looked-up parameter types: name, then channels (null on this path
      // and replaced by the default), then the mask, then null for the marker.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          channels,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShoppingItemChannelPackage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("channels")
    mapOfStringShoppingItemChannelAdapter.toJson(writer, value_.channels)
    writer.endObject()
  }
}
