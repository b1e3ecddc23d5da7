/*
 * Reads and writes a Partner as a JSON object with seven nullable properties. fromJson walks the
 * object once and matches each name against a fixed option table by index. It stores each value
 * and clears one bit of a mask for each property it sees. The mask then picks between the plain
 * constructor and the defaults constructor, whose lookup is cached. toJson writes the same seven
 * names in the same order through the same two delegate adapters.
 */
package cz.garrolix.android.entities.userinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import java.lang.reflect.Constructor

class PartnerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Partner>() {
  /**
   * Each index here must match its branch in fromJson and its bit position in the mask; reordering
   * this list alone would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "website", "logo",
      "appLogo", "contact", "isDemo", "demoMessage")

  /**
   * One adapter serves all six string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Resolved with the AsBoolean qualifier, so isDemo goes through whatever adapter Moshi has for
   * that qualifier rather than the plain Boolean one.
   */
  private val nullableBooleanAtAsBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, setOf(AsBoolean()), "isDemo")

  /**
   * Holds the defaults constructor once it has been looked up; it stays null until the first
   * object that lacks some property.
   */
  @Volatile
  private var constructorRef: Constructor<Partner>? = null

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Partner").append(')')
  }

  /**
   * A property given twice in the JSON keeps its last value; a JSON null counts as present, so it
   * is stored as null and no default is applied.
   */
  override fun fromJson(reader: JsonReader): Partner {
    // Each bit stays set while its property is absent from the JSON.
    var mask0 = -1
    var name: String? = null
    var website: String? = null
    var logo: String? = null
    var appLogo: String? = null
    var contact: String? = null
    var isDemo: Boolean? = null
    var demoMessage: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          website = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          logo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          appLogo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          contact = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          isDemo = nullableBooleanAtAsBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          demoMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with bits 0 to 6 cleared, so all seven were seen; if only logo is missing, bit 2
    // stays set and mask0 is -124.
    if (mask0 == -128) {
      // All properties were present.
      return Partner(
          name = name,
          website = website,
          logo = logo,
          appLogo = appLogo,
          contact = contact,
          isDemo = isDemo,
          demoMessage = demoMessage
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor: Constructor<Partner> = this.constructorRef
          ?: Partner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells this constructor which parameters take Partner's defaults, one per
      // still-set bit; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          name,
          website,
          logo,
          appLogo,
          contact,
          isDemo,
          demoMessage,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties inside a Partner are passed on to the delegates, but a null Partner itself is
   * rejected.
   */
  override fun toJson(writer: JsonWriter, value_: Partner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value_.website)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("appLogo")
    nullableStringAdapter.toJson(writer, value_.appLogo)
    writer.name("contact")
    nullableStringAdapter.toJson(writer, value_.contact)
    writer.name("isDemo")
    nullableBooleanAtAsBooleanAdapter.toJson(writer, value_.isDemo)
    writer.name("demoMessage")
    nullableStringAdapter.toJson(writer, value_.demoMessage)
    writer.endObject()
  }
}
