/*
 * Converts ShoppingItemChannel to and from a JSON object with ten named members, using one
 * delegate adapter per value type taken from the Moshi instance at construction. fromJson reads
 * members in any order into local nullable variables. It then builds the object through the
 * primary constructor, or through a reflectively found constructor that takes a default-argument
 * mask when audio never appeared. toJson writes all ten members in a fixed order. The cached
 * constructor is the only state kept between calls.
 */
package cz.garrolix.android.entities.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.shopping.ShoppingItemChannel.ChannelType
import cz.garrolix.android.entities.shopping.ShoppingItemChannel.TimeShift
import java.lang.reflect.Constructor

class ShoppingItemChannelJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingItemChannel>() {
  /**
   * Order matters here: selectName returns the position of the matched name, so index 0 is name
   * and index 9 is bigIcon, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "group", "description",
      "ott", "hd", "timeshift", "audio", "icon", "bigIcon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "name")

  private val channelTypeAdapter: JsonAdapter<ShoppingItemChannel.ChannelType> =
      moshi.adapter<ShoppingItemChannel.ChannelType>(ShoppingItemChannel.ChannelType::class.java,
      emptySet(), "type")

  /**
   * This adapter is kept apart from stringAdapter because group and audio may be null, while the
   * callers of the non-null adapters turn a null result into an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "group")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "ott")

  private val timeShiftAdapter: JsonAdapter<ShoppingItemChannel.TimeShift> =
      moshi.adapter<ShoppingItemChannel.TimeShift>(ShoppingItemChannel.TimeShift::class.java,
      emptySet(), "timeshift")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "audio")

  @Volatile
  private var constructorRef: Constructor<ShoppingItemChannel>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ShoppingItemChannel").append(')')
  }

  override fun fromJson(reader: JsonReader): ShoppingItemChannel {
    var name: String? = null
    var type: ChannelType? = null
    var group: String? = null
    var description: String? = null
    var ott: Boolean? = null
    var hd: Boolean? = null
    var timeshift: TimeShift? = null
    var audio: Map<String, String>? = null
    var icon: String? = null
    var bigIcon: String? = null
    // This mask marks the parameters still left at their default, starting with every bit set.
    // Only bit 7 (0x80), the position of the audio parameter, is ever cleared here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required member fails here at once and names the member, instead of
        // being reported later as missing.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> type = channelTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // group has no null check, so an explicit null is kept.
        2 -> group = nullableStringAdapter.fromJson(reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        4 -> ott = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ott", "ott", reader)
        5 -> hd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hd", "hd", reader)
        6 -> timeshift = timeShiftAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeshift", "timeshift", reader)
        7 -> {
          audio = nullableMapOfStringStringAdapter.fromJson(reader)
          // The audio bit is cleared even when the value read is null, so an explicit null audio
          // counts as supplied and is passed as null rather than replaced by the default.
          mask0 = mask0 and (0x80.inv())
        }
        8 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
        9 -> bigIcon = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bigIcon", "bigIcon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with audio present, mask0 becomes -1 and the inverse of 0x80, which equals the
    // inverse of 0x80, so the direct constructor runs. Without audio, mask0 stays -1 and the
    // reflective path runs with bit 7 still set, so the constructor supplies the default for
    // audio.
    @Suppress("LocalVariableName")
    if (mask0 == (0x80.inv())) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ShoppingItemChannel(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          group = group,
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          ott = ott ?: throw Util.missingProperty("ott", "ott", reader),
          hd = hd ?: throw Util.missingProperty("hd", "hd", reader),
          timeshift = timeshift ?: throw Util.missingProperty("timeshift", "timeshift", reader),
          audio = audio,
          icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
          bigIcon = bigIcon ?: throw Util.missingProperty("bigIcon", "bigIcon", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ShoppingItemChannel> = this.constructorRef ?:
          ShoppingItemChannel::class.java.getDeclaredConstructor(String::class.java,
          ChannelType::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, TimeShift::class.java, Map::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments mirror the parameter types looked up above: the ten values, then the mask,
      // then null for the marker parameter. A required member that never appeared throws
      // missingProperty before the call.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          group,
          description ?: throw Util.missingProperty("description", "description", reader),
          ott ?: throw Util.missingProperty("ott", "ott", reader),
          hd ?: throw Util.missingProperty("hd", "hd", reader),
          timeshift ?: throw Util.missingProperty("timeshift", "timeshift", reader),
          audio,
          icon ?: throw Util.missingProperty("icon", "icon", reader),
          bigIcon ?: throw Util.missingProperty("bigIcon", "bigIcon", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShoppingItemChannel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Member names go to the writer in the same order as the options list. Whether a null group or
    // audio shows up in the output depends on how the writer handles nulls.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    channelTypeAdapter.toJson(writer, value_.type)
    writer.name("group")
    nullableStringAdapter.toJson(writer, value_.group)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("ott")
    booleanAdapter.toJson(writer, value_.ott)
    writer.name("hd")
    booleanAdapter.toJson(writer, value_.hd)
    writer.name("timeshift")
    timeShiftAdapter.toJson(writer, value_.timeshift)
    writer.name("audio")
    nullableMapOfStringStringAdapter.toJson(writer, value_.audio)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("bigIcon")
    stringAdapter.toJson(writer, value_.bigIcon)
    writer.endObject()
  }
}
