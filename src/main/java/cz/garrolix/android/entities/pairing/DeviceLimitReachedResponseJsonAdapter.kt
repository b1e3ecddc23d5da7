/*
 * Converts a DeviceLimitReachedResponse to and from a JSON object with Moshi, matching the keys
 * error, errorMsg, deviceId, deviceType and devices to the constructor arguments of the same
 * names. The delegate adapters for nullable String, Long and List<Device> are looked up once from
 * the Moshi passed to the constructor, and both fromJson and toJson use them. Reading accepts keys
 * in any order and leaves missing ones null. Writing names all five keys in this fixed order.
 */
package cz.garrolix.android.entities.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

class DeviceLimitReachedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceLimitReachedResponse>() {
  /**
   * selectName returns a key's position in this list, so the branches 0 to 4 in fromJson depend on
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "errorMsg", "deviceId",
      "deviceType", "devices")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "deviceId")

  private val nullableListOfDeviceAdapter: JsonAdapter<List<Device>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Device::class.java), emptySet(),
      "devices")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DeviceLimitReachedResponse").append(')') }

  @Throws(IOException::class)
  override
      fun fromJson(reader: JsonReader): DeviceLimitReachedResponse {
    var error: String? = null
    var errorMsg: String? = null
    var deviceId: Long? = null
    var deviceType: String? = null
    var devices: List<Device>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error = nullableStringAdapter.fromJson(reader)
        1 -> errorMsg = nullableStringAdapter.fromJson(reader)
        2 -> deviceId = nullableLongAdapter.fromJson(reader)
        3 -> deviceType = nullableStringAdapter.fromJson(reader)
        4 -> devices = nullableListOfDeviceAdapter.fromJson(reader)
        -1 -> {
          // When selectName returns -1 it has not consumed the unknown name, so the name is
          // skipped before its value. This way unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value, because each occurrence overwrites the local
    // variable.
    return DeviceLimitReachedResponse(
        error = error,
        errorMsg = errorMsg,
        deviceId = deviceId,
        deviceType = deviceType,
        devices = devices
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: DeviceLimitReachedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("errorMsg")
    nullableStringAdapter.toJson(writer, value_.errorMsg)
    writer.name("deviceId")
    nullableLongAdapter.toJson(writer, value_.deviceId)
    writer.name("deviceType")
    nullableStringAdapter.toJson(writer, value_.deviceType)
    writer.name("devices")
    nullableListOfDeviceAdapter.toJson(writer, value_.devices)
    writer.endObject()
  }
}
