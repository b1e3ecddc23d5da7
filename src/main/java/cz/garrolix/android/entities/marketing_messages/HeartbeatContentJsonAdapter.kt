/*
 * Converts HeartbeatContent to and from a JSON object with optional "count" and "message" keys,
 * and hands each value to a Moshi-supplied adapter.
 */
package cz.garrolix.android.entities.marketing_messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeartbeatContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeartbeatContent>() {

    /**
     * selectName returns a key's index in this list, so 0 means count and 1 means message;
     * reordering the list breaks the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    private val nullableMarketingMessageAdapter: JsonAdapter<MarketingMessage?>
            = moshi.adapter(MarketingMessage::class.java, emptySet(), "message")

    /**
     * Keys missing from the object leave their field null, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): HeartbeatContent {
        var count: Int? = null
        var message: MarketingMessage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableMarketingMessageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the value unread, so skipValue must follow to put the
                    // reader on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeartbeatContent(count, message)
    }

    /**
     * A null value throws instead of writing JSON null; both keys are always named.
     */
    override fun toJson(writer: JsonWriter, value_: HeartbeatContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("message")
        nullableMarketingMessageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HeartbeatContent)"
}
