/*
 * Converts DrmRegistrationInfoLicenseHandler to and from a JSON object with two required string
 * fields, requestEncoding and responseEncoding. Both directions share one string adapter obtained
 * from Moshi. fromJson matches names through the prebuilt options table and fails when a field is
 * null or missing. toJson always writes both names in a fixed order.
 */
package cz.garrolix.android.entities.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrmRegistrationInfoLicenseHandlerJsonAdapter(moshi: Moshi) : JsonAdapter<DrmRegistrationInfoLicenseHandler>() {
    /**
     * The order here sets what selectName returns: 0 for requestEncoding and 1 for
     * responseEncoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestEncoding",
			"responseEncoding")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"requestEncoding")

    /**
     * The capacity of 55 is the exact length: 21 characters of prefix, 33 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
			append("GeneratedJsonAdapter(").append("DrmRegistrationInfoLicenseHandler").append(')')
		    }

    override fun fromJson(reader: JsonReader): DrmRegistrationInfoLicenseHandler {
        var requestEncoding: String? = null
        var responseEncoding: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected at once, and if the key repeats, the last value
                    // wins.
                    requestEncoding = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestEncoding", "requestEncoding", reader)
                }
                1 -> {
                    responseEncoding = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseEncoding", "responseEncoding", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing field can only be detected once the whole object is read, so absence is
        // checked here rather than in the loop.
        return DrmRegistrationInfoLicenseHandler(
			requestEncoding = requestEncoding ?: throw Util.missingProperty("requestEncoding", "requestEncoding", reader),
			responseEncoding = responseEncoding ?: throw Util.missingProperty("responseEncoding", "responseEncoding", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrmRegistrationInfoLicenseHandler?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestEncoding")
        stringAdapter.toJson(writer, value_.requestEncoding)
        writer.name("responseEncoding")
        stringAdapter.toJson(writer, value_.responseEncoding)
        writer.endObject()
    }
}
