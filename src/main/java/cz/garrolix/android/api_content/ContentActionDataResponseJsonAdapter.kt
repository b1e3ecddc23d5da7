/*
 * Moshi adapter that converts ContentActionDataResponse to and from JSON using only the data key,
 * whose value is handed to the ContentActionResponse adapter. The status, error and errorMsg
 * fields inherited from the base class are neither read nor written.
 */
package cz.garrolix.android.api_content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentActionDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentActionDataResponse>() {
    /**
     * Pre-encodes the key, so selectName returns 0 for data and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableContentActionResponseAdapter: JsonAdapter<ContentActionResponse?> =
        moshi.adapter(ContentActionResponse::class.java, emptySet(), "data")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(ContentActionDataResponse)")
    }

    override fun fromJson(reader: JsonReader): ContentActionDataResponse {
        reader.beginObject()
        // A missing key or a JSON null both leave data null, and because the property is nullable
        // neither is an error.
        var data: ContentActionResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableContentActionResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentActionDataResponse(data)
    }

    override fun toJson(writer: JsonWriter, value_: ContentActionDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // A null data is still passed on to the nullable adapter under the data name.
        nullableContentActionResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
