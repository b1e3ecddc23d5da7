/*
 * Converts JSON objects to DeviceInfo and back. Each of the three nested parts goes to an adapter
 * for its type, taken from the same Moshi instance. fromJson tracks which keys appeared in a bit
 * mask and uses the plain constructor only when all three appeared. Otherwise it uses a cached
 * reflective constructor that fills in defaults for the missing parts. toJson writes every key in
 * order.
 */
package cz.garrolix.android.entities.deviceinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("registration",
      "info", "country")

  /**
   * Nested parsing rules live in these delegate adapters, not here.
   */
  private val nullableDeviceInfoRegistrationAdapter: JsonAdapter<DeviceInfoRegistration?> =
      moshi.adapter<DeviceInfoRegistration?>(DeviceInfoRegistration::class.java,
      emptySet(), "registration")

  private val nullableDeviceInfoMoreInfoAdapter: JsonAdapter<DeviceInfoMoreInfo?> =
      moshi.adapter<DeviceInfoMoreInfo?>(DeviceInfoMoreInfo::class.java, emptySet(),
      "info")

  private val nullableDeviceInfoCountryAdapter: JsonAdapter<DeviceInfoCountry?> =
      moshi.adapter<DeviceInfoCountry?>(DeviceInfoCountry::class.java, emptySet(),
      "country")

  @Volatile
  private var constructorRef: Constructor<DeviceInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceInfo").append(')') }

  override fun fromJson(reader: JsonReader): DeviceInfo {
    // Mask bits 0, 1 and 2 track registration, info and country; a repeated key overwrites the
    // earlier value and clears the same bit again.
    var mask = -1
    var registration: DeviceInfoRegistration? = null
    var info: DeviceInfoMoreInfo? = null
    var country: DeviceInfoCountry? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          registration = nullableDeviceInfoRegistrationAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          info = nullableDeviceInfoMoreInfoAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          country = nullableDeviceInfoCountryAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its value, so the reader stays positioned at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only country is missing, the mask stays 0xfffffffc, so the reflective path runs and the
    // set bit 2 makes the constructor default country to null.
    if (mask == 0xfffffff8.toInt()) {
      return DeviceInfo(
        registration = registration,
        info = info,
        country = country
      )
    }
    // The defaults constructor takes the three parts, the mask and a marker argument that is
    // passed here as null.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DeviceInfo> =
        this.constructorRef ?: DeviceInfo::class.java.getDeclaredConstructor(DeviceInfoRegistration::class.java,
            DeviceInfoMoreInfo::class.java, DeviceInfoCountry::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        registration,
        info,
        country,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its part is null, in the same order as the options list.
    writer.beginObject()
    writer.name("registration")
    nullableDeviceInfoRegistrationAdapter.toJson(writer, value_.registration)
    writer.name("info")
    nullableDeviceInfoMoreInfoAdapter.toJson(writer, value_.info)
    writer.name("country")
    nullableDeviceInfoCountryAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}
