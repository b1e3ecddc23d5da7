/*
 * Converts VodStream to and from JSON with the keys drm, url, timedataUrl and vastUrl. drm and url
 * are required and may not be null, while the two other URLs accept absence or null, and unknown
 * keys are skipped. toJson writes all four keys and sends drm back through the same qualified
 * adapter that is used for reading.
 */
package cz.garrolix.android.entities.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.adapter.moshi.AsBoolean

class VodStreamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodStream>() {

    private val options: JsonReader.Options = JsonReader.Options.of("drm", "url", "timedataUrl",
            "vastUrl")

    /**
     * This adapter is requested with the AsBoolean qualifier, so Moshi resolves whatever adapter
     * is registered for that qualifier, and that adapter decides which JSON forms are accepted for
     * drm. Creating it fails if the Moshi instance has no such adapter.
     */
    private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, setOf(AsBoolean()), "drm")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "url")

    /**
     * This adapter is shared by timedataUrl and vastUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "timedataUrl")

    override fun toString(): String =
            buildString(31) {
              append("GeneratedJsonAdapter(").append("VodStream")
              append(')')
            }

    override fun fromJson(reader: JsonReader): VodStream {
        reader.beginObject()
        var drm: Boolean? = null
        var url: String? = null
        var timedataUrl: String? = null
        var vastUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    drm = booleanAtAsBooleanAdapter.fromJson(reader)
                    // Required fields throw unexpectedNull on an explicit null and, after the
                    // loop, missingProperty when the key never appeared.
                    if (drm == null) {
                        throw Util.unexpectedNull("drm", "drm", reader)
                    }
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                // Both absence and null leave the optional URLs null, with no error.
                2 -> timedataUrl = nullableStringAdapter.fromJson(reader)
                3 -> vastUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only drm and url gives null for both optional URLs, while an
        // object without url throws missingProperty for url.
        return VodStream(
                drm = drm ?: throw Util.missingProperty("drm", "drm", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                timedataUrl = timedataUrl,
                vastUrl = vastUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: VodStream?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drm")
        booleanAtAsBooleanAdapter.toJson(writer, value_.drm)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("timedataUrl")
        nullableStringAdapter.toJson(writer, value_.timedataUrl)

        writer.name("vastUrl")
        nullableStringAdapter.toJson(writer, value_.vastUrl)

        writer.endObject()
    }
}
