/*
 * Converts the JSON object with the single key continue to and from ReportProblemResponse, mapping
 * that name to the property continueLogging. Reading goes through an AsBoolean-qualified Boolean
 * adapter taken from the Moshi instance. A bit mask records whether the key was seen, so that the
 * class's own default applies when the key is absent. Writing always emits the key.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import java.lang.reflect.Constructor

class ReportProblemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportProblemResponse>() {
    /**
     * selectName returns 0 for continue and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("continue")

    private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        setOf(AsBoolean()), "continueLogging")

    @Volatile
    private var constructorRef: Constructor<ReportProblemResponse>? = null

    override fun toString(): String = StringBuilder(43)
            .append("GeneratedJsonAdapter(").append("ReportProblemResponse").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): ReportProblemResponse {
        var continueLogging: Boolean? = false
        // All bits set means every parameter takes its default; reading continue clears bit 0, so
        // {"continue":true} leaves -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws instead of falling back to the default, and a
                    // repeated key overwrites the earlier value.
                    continueLogging = booleanAtAsBooleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("continueLogging", "continue", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -2, reached only when continue was present, so the public constructor
        // receives the parsed value directly.
        return if (mask0 == 0xfffffffe.toInt()) {
            ReportProblemResponse(
                continueLogging = continueLogging!!
            )
        } else {
            // The key was missing, so the cached defaults constructor gets the placeholder false,
            // mask -1 and a null marker, and applies the declared default.
            val localConstructor: Constructor<ReportProblemResponse> = this.constructorRef ?:
                ReportProblemResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                continueLogging,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReportProblemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("continue")
        booleanAtAsBooleanAdapter.toJson(writer, value_.continueLogging)
        writer.endObject()
    }
}
