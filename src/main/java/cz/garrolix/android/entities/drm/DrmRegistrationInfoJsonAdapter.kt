/*
 * Reads and writes DrmRegistrationInfo as a JSON object with eight keys. fromJson walks the object
 * once, matches each key by its position in options and decodes it with the adapter for that
 * field's type, skipping unknown keys. Nullable fields stay null when absent, but licenseUrl and
 * licenseHandler throw if their value is JSON null or their key never appears. toJson writes all
 * eight keys in a fixed order, emitting null for empty nullable fields.
 */
package cz.garrolix.android.entities.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrmRegistrationInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrmRegistrationInfo>() {
  /**
   * List positions are the indices matched in fromJson's when branches, so reordering these names
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("licenseUrl", "certificateUrl",
      "heartbeatUrl", "heartbeatInterval", "stopUrl", "type", "handler", "licenseHandler")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "licenseUrl")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "certificateUrl")
  /**
   * Using the boxed Integer type lets a JSON null decode to null instead of failing as a primitive
   * int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "heartbeatInterval")
  private val drmRegistrationInfoLicenseHandlerAdapter:
      JsonAdapter<DrmRegistrationInfoLicenseHandler> =
      moshi.adapter(DrmRegistrationInfoLicenseHandler::class.java, emptySet(), "licenseHandler")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DrmRegistrationInfo").append(')') }

  override fun fromJson(reader: JsonReader): DrmRegistrationInfo {
    var licenseUrl: String? = null
    var certificateUrl: String? = null
    var heartbeatUrl: String? = null
    var heartbeatInterval: Int? = null
    var stopUrl: String? = null
    var type: String? = null
    var handler: String? = null
    var licenseHandler: DrmRegistrationInfoLicenseHandler? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for this key fails at once with an error naming it, before the rest of the
        // object is read.
        0 -> licenseUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("licenseUrl", "licenseUrl", reader)
        1 -> certificateUrl = nullableStringAdapter.fromJson(reader)
        2 -> heartbeatUrl = nullableStringAdapter.fromJson(reader)
        3 -> heartbeatInterval = nullableIntAdapter.fromJson(reader)
        4 -> stopUrl = nullableStringAdapter.fromJson(reader)
        5 -> type = nullableStringAdapter.fromJson(reader)
        6 -> handler = nullableStringAdapter.fromJson(reader)
        // Decoding is delegated to the adapter Moshi supplies for
        // DrmRegistrationInfoLicenseHandler, and a null result is rejected like licenseUrl.
        7 -> licenseHandler = drmRegistrationInfoLicenseHandlerAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("licenseHandler", "licenseHandler", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value, because the loop simply reassigns. A required
    // key that never appeared is still null here and raises missingProperty instead of
    // unexpectedNull.
    return DrmRegistrationInfo(
        licenseUrl = licenseUrl ?: throw Util.missingProperty("licenseUrl", "licenseUrl", reader),
        certificateUrl = certificateUrl,
        heartbeatUrl = heartbeatUrl,
        heartbeatInterval = heartbeatInterval,
        stopUrl = stopUrl,
        type = type,
        handler = handler,
        licenseHandler =
            licenseHandler ?: throw Util.missingProperty("licenseHandler", "licenseHandler", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DrmRegistrationInfo?) {
    if (value == null) {
      // Null values are refused rather than written as JSON null; wrap with nullSafe() to allow
      // them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("licenseUrl")
    stringAdapter.toJson(writer, value.licenseUrl)
    writer.name("certificateUrl")
    nullableStringAdapter.toJson(writer, value.certificateUrl)
    writer.name("heartbeatUrl")
    nullableStringAdapter.toJson(writer, value.heartbeatUrl)
    writer.name("heartbeatInterval")
    // A null heartbeatInterval is written as JSON null, so the key is always present in the
    // output.
    nullableIntAdapter.toJson(writer, value.heartbeatInterval)
    writer.name("stopUrl")
    nullableStringAdapter.toJson(writer, value.stopUrl)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("handler")
    nullableStringAdapter.toJson(writer, value.handler)
    writer.name("licenseHandler")
    drmRegistrationInfoLicenseHandlerAdapter.toJson(writer, value.licenseHandler)
    writer.endObject()
  }
}
