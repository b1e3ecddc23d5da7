/*
 * Converts a Status to and from a JSON object with the keys "status", "error" and "errorMsg". When
 * reading, fromJson matches each key against the options list and reads the flag through the
 * AsBoolean-qualified adapter and both texts through a nullable string adapter. It skips unknown
 * keys and requires a non-null "status". When writing, toJson always emits all three keys in the
 * same fixed order.
 */
package cz.garrolix.android.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.adapter.moshi.AsBoolean

class StatusJsonAdapter(moshi: Moshi) : JsonAdapter<Status>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "errorMsg")

    /**
     * The AsBoolean qualifier makes Moshi pick a boolean adapter registered for that annotation;
     * "isSuccess" is only the property name used in error messages.
     */
    private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> = moshi
            .adapter(Boolean::class.java, setOf<Annotation>(AsBoolean()), "isSuccess")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "error")

    override fun toString(): String {

        return "GeneratedJsonAdapter(Status)"
    }

    override fun fromJson(reader: JsonReader): Status {
        var _reader = reader
        var booleanAtValue: Boolean? = null
        var _errorCodeValue: String? = null
        var errorMsgValue: String? = null

        reader.beginObject()
        while (_reader.hasNext()) {
            // If a key repeats, each later value overwrites the earlier one.
            when (_reader.selectName(options)) {
                // An explicit null for "status" fails here, before the object ends.
                0 -> booleanAtValue = booleanAtAsBooleanAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("isSuccess", "status", _reader)
                1 -> _errorCodeValue = nullableStringAdapter.fromJson(_reader)
                2 -> errorMsgValue = nullableStringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()

        // A JSON object without a "status" key reaches this point with a null flag and throws
        // missingProperty, while absent "error" or "errorMsg" keys simply stay null.
        return Status(
                isSuccess = booleanAtValue ?: throw Util.missingProperty("isSuccess", "status",
                        _reader),
                error = _errorCodeValue,
                errorDetail = errorMsgValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: Status?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        booleanAtAsBooleanAdapter.toJson(writer, value_.isSuccess)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("errorMsg")
        nullableStringAdapter.toJson(writer, value_.errorDetail)
        writer.endObject()
    }
}
