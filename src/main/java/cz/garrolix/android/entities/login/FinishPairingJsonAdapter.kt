/*
 * Converts FinishPairing to and from a JSON object with the keys deviceId, password and userLogin.
 * Reading walks the object once, keeps recognised values in locals, skips unknown keys and records
 * in a bit mask whether userLogin appeared. Once the object is closed, the required strings are
 * checked and the instance is built either directly or through a cached synthetic constructor that
 * fills in omitted defaults.
 */
package cz.garrolix.android.entities.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class FinishPairingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinishPairing>() {
  /**
   * The order of the names here fixes the indexes selectName returns: 0 for deviceId, 1 for
   * password, 2 for userLogin.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "password",
      "userLogin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "deviceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userLogin")

  // Cached synthetic constructor that takes the defaults bit mask
  @Volatile
  private var constructorRef: Constructor<FinishPairing>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FinishPairing").append(')')
  }

  override fun fromJson(reader: JsonReader): FinishPairing {
    reader.beginObject()
    var deviceId: String? = null
    var password: String? = null
    var userLogin: String? = null
    // Starts as -1, with all bits set; only bit 2 (value 4), for userLogin, is ever cleared,
    // because deviceId and password have no defaults.
    var mask0 = -1 // a cleared bit marks a parameter that was read from JSON
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // Unknown name, skip it.
          -1 -> {
              reader.skipName()
              reader.skipValue()
          }
          // An explicit JSON null fails here at once, while a key that never appears is caught
          // only after endObject; a repeated key keeps its last value.
          0 -> deviceId = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
          1 -> password = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("password", "password", reader)
          2 -> {
              userLogin = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xFFFFFFFB.toInt()
          }
      }
    }
    reader.endObject()
    // Example: {"deviceId":"d","password":"p","userLogin":null} leaves mask0 at 0xFFFFFFFB and
    // takes this branch; without the userLogin key mask0 stays -1, and the else branch passes it
    // on so that the default null is used.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      // All parameters with default values are present, so reflection is avoided
      return FinishPairing(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        userLogin = userLogin
      )
    } else {
      // The lookup runs only while constructorRef is null; the last parameter type is the marker,
      // which is filled with null below.
      val localConstructor: Constructor<FinishPairing> = this.constructorRef ?:
          FinishPairing::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          userLogin,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FinishPairing?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("userLogin")
    nullableStringAdapter.toJson(writer, value_.userLogin)
    writer.endObject()
  }
}
