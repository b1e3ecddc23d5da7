/*
 * Converts JsonMessage to and from a JSON object with the keys data, index, source and type, using
 * an adapter taken from the given Moshi for each field. fromJson accepts the keys in any order and
 * skips unknown ones. It records in a bitmask which defaulted fields appeared, then builds the
 * object through either the normal constructor or a reflected defaults constructor. toJson always
 * writes all four keys.
 */
package cz.garrolix.android.collector.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonMessage>() {
    /**
     * The order of these keys fixes the indexes that selectName returns: 0 is data, 1 is index, 2
     * is source and 3 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "index", "source",
        "type")

    private val mutableListOfFlowAdapter: JsonAdapter<MutableList<Flow>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Flow::class.java),
            emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "index")

    private val mutableMapOfStringNullableStringAdapter: JsonAdapter<MutableMap<String,
            String?>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        String::class.javaObjectType), emptySet(), "source")

    /**
     * Looked up on the first fromJson call where a defaulted field is missing, then reused; it is
     * volatile so a stored reference is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<JsonMessage>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("JsonMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonMessage {
        var data_: MutableList<Flow>? = null
        var index: Int? = null
        var source: MutableMap<String, String?>? = null
        var type: Int? = null
        // Starts with all bits set; clearing bit 0 marks data as read and clearing bit 2 marks
        // source as read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default
                    // list; only an absent key gets the default.
                    data_ = mutableListOfFlowAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 1.inv()
                }
                // index and type have no defaults, so they need no mask bit; an absent key is
                // caught after the loop.
                1 -> index = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("index", "index", reader)
                2 -> {
                    source = mutableMapOfStringNullableStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("source", "source", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> type = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Obě položky s výchozí hodnotou (data, source) byly v JSONu přítomny
        if (mask0 == 0xfffffffa.toInt()) {
            // Both keys present gives -1 and not 1 and not 4 = 0xfffffffa, so the non-null
            // assertions below cannot fail.
            return JsonMessage(
                data_!!,
                index ?: throw Util.missingProperty("index", "index", reader),
                source!!,
                type ?: throw Util.missingProperty("type", "type", reader)
            )
        } else {
            // The parameters are the four fields, the mask int and a marker; if data was absent,
            // bit 0 stays set and the constructor substitutes an empty list for the null passed
            // in.
            val localConstructor = constructorRef ?:
            JsonMessage::class.java.getDeclaredConstructor(MutableList::class.java,
                Int::class.javaPrimitiveType, MutableMap::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
            // index and type are checked before the reflective call, so a missing required key
            // still throws missingProperty.
            return localConstructor.newInstance(
                data_,
                index ?: throw Util.missingProperty("index", "index", reader),
                source,
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, even when the list or map is empty.
        writer.beginObject()
        writer.name("data")
        mutableListOfFlowAdapter.toJson(writer, value_.data)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("source")
        mutableMapOfStringNullableStringAdapter.toJson(writer, value_.source)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
