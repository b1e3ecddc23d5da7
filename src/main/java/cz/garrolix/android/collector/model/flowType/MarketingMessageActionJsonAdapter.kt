/*
 * Reads and writes MarketingMessageAction as a JSON object with the keys message_id, source and
 * action. fromJson fills nullable locals while it scans the object and builds the instance only
 * after endObject, so all three keys are required and none may be null. toJson writes them back in
 * the same order.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingMessageActionJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingMessageAction>() {

    /**
     * selectName returns positions in this list, matching cases 0 to 2 below; for example "source"
     * is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message_id", "source", "action")

    /**
     * Requested for primitive long, since messageId is a non-null Long.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, kotlin.collections.emptySet(), "messageId")

    /**
     * Shared by the two String fields, source and action.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "source")

    override fun toString(): String = "GeneratedJsonAdapter(MarketingMessageAction)"

    override fun fromJson(reader: JsonReader): MarketingMessageAction {
        var messageId: Long? = null
        var source: String? = null
        var action: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key returns -1 and is skipped along with its value; if a key repeats, the
            // last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    messageId = longAdapter.fromJson(reader)
                    // A key that is present but null fails at once, with an error naming the
                    // property and the key.
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId", "message_id", reader)
                    }
                }
                1 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                }
                2 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, so the elvis throws a missing-property
        // error; for example, JSON with only message_id and source fails on action.
        return MarketingMessageAction(
            messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketingMessageAction?) {
        // Writing a null instance is refused; wrap the adapter with nullSafe to emit JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_id")
        longAdapter.toJson(writer, value_.messageId)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
