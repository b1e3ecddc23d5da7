/*
 * Converts a ContentAction to and from a JSON object through Moshi, using one nullable adapter per
 * field that is fetched from the Moshi instance at construction. fromJson matches each name
 * against a fixed option table, stores the decoded value in a local variable and builds the action
 * from those locals. Missing keys stay null and unknown keys are skipped. toJson writes all four
 * names in the same order and rejects a null action.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentActionJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAction>() {
    /**
     * Positions here must match the when branches in fromJson: 0 title, 1 type, 2 arguments, 3
     * validTo, so reordering one requires reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "arguments",
            "validTo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    private val nullableActionTypeAdapter: JsonAdapter<ActionType?> =
            moshi.adapter<ActionType?>(ActionType::class.java, emptySet(), "type")

    /**
     * The parameterized List<ContentActionArgument> type makes Moshi supply the adapter it has for
     * ContentActionArgument to decode each element.
     */
    private val nullableListOfContentActionArgumentAdapter:
            JsonAdapter<List<ContentActionArgument>?> =
            moshi.adapter<List<ContentActionArgument>?>(Types.newParameterizedType(List::class.java,
            ContentActionArgument::class.java), emptySet(), "arguments")

    /**
     * javaObjectType requests boxed Double, so a JSON null can decode to null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "validTo")

    override fun fromJson(reader: JsonReader): ContentAction? {
        reader.beginObject()
        var title: String? = null
        var type: ActionType? = null
        var arguments: List<ContentActionArgument>? = null
        var validTo: Double? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for a name not in the
            // table; a repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableActionTypeAdapter.fromJson(reader)
                2 -> arguments = nullableListOfContentActionArgumentAdapter.fromJson(reader)
                3 -> validTo = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next name, so
                    // the loop continues cleanly.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields a ContentAction whose four fields are all null.
        return ContentAction(
                title = title,
                type = type,
                arguments = arguments,
                validTo = validTo
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentAction?) {
        if (value_ == null) {
            // Callers that need to write a null action must wrap this adapter with nullSafe, as
            // the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableActionTypeAdapter.toJson(writer, value_.type)
        writer.name("arguments")
        nullableListOfContentActionArgumentAdapter.toJson(writer, value_.arguments)
        writer.name("validTo")
        nullableDoubleAdapter.toJson(writer, value_.validTo)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label naming the target type; 35 is only the builder's initial capacity.
        return buildString(35) {
            append("GeneratedJsonAdapter").append('(').append("ContentAction").append(')') }
    }
}
