/*
 * Reads and writes DrmRegistration as a JSON object with one required field, info, whose value is
 * passed to the DrmRegistrationInfo adapter that Moshi supplies. fromJson skips unknown names and
 * throws if info is null or absent. toJson refuses a null root value.
 */
package cz.garrolix.android.entities.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrmRegistrationJsonAdapter(moshi: Moshi) : JsonAdapter<DrmRegistration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("info")

    private val drmRegistrationInfoAdapter: JsonAdapter<DrmRegistrationInfo> =
			moshi.adapter(DrmRegistrationInfo::class.java, emptySet(), "info")

    /**
     * 37 is 21 prefix characters, plus 15 for DrmRegistration, plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
			append("GeneratedJsonAdapter(").append("DrmRegistration").append(')')
		    }

    override fun fromJson(reader: JsonReader): DrmRegistration {
        var info: DrmRegistrationInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    info = drmRegistrationInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first so that the reader stands on its value, which is
                    // then dropped whole even if it is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DrmRegistration(
			info = info ?: throw Util.missingProperty("info", "info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrmRegistration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        drmRegistrationInfoAdapter.toJson(writer, value_.info)
        writer.endObject()
    }
}
