/*
 * Moshi adapter for ContentActionResponse in which doAction is mandatory. fromJson fails when the
 * value is an explicit null and also when the key is absent, and it skips any other keys. toJson
 * rejects a null value and writes only doAction.
 */
package cz.garrolix.android.api_content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.content.ContentDoAction

class ContentActionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentActionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("doAction")

    private val contentDoActionAdapter: JsonAdapter<ContentDoAction> =
        moshi.adapter(ContentDoAction::class.java, emptySet(), "doAction")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(ContentActionResponse)")
    }

    override fun fromJson(reader: JsonReader): ContentActionResponse {
        reader.beginObject()
        // Kept nullable while reading so that an absent key can be detected after the loop; if
        // doAction appears twice, the last value wins.
        var doAction: ContentDoAction? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws the exception built by Util.unexpectedNull right
                // away.
                0 -> doAction = contentDoActionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("doAction", "doAction", reader)
                -1 -> {
                    // Unknown name, skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentActionResponse(
            doAction ?: throw Util.missingProperty("doAction", "doAction", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentActionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("doAction")
        contentDoActionAdapter.toJson(writer, value_.doAction)
        writer.endObject()
    }
}
