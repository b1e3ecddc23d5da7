/*
 * Reads and writes StreamQualitiesResponse as a JSON object whose only recognised key is
 * qualities, delegating the array to a List<StreamQuality> adapter obtained from Moshi. fromJson
 * collects the value while scanning names, discards everything else, and checks for absence only
 * after endObject. Null values and missing keys raise distinct errors, and toJson rejects a null
 * response outright.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.StreamQuality

class StreamQualitiesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StreamQualitiesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("qualities")

    /**
     * No qualifier annotations are applied, so the adapter chosen is the plain one Moshi has for
     * List<StreamQuality>.
     */
    private val listOfStreamQualityAdapter: JsonAdapter<List<StreamQuality>> = moshi.adapter<List<StreamQuality>>(Types.newParameterizedType(List::class.java, StreamQuality::class.java), emptySet(), "qualities")

    override fun toString(): String = StringBuilder(45)
            .append("GeneratedJsonAdapter(").append("StreamQualitiesResponse").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): StreamQualitiesResponse {
        var qualities: List<StreamQuality>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped whole, nested values included, so extra server fields do
            // not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "qualities": null fails immediately, naming the JSON path from the
                // reader.
                0 -> qualities = listOfStreamQualityAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("qualities", "qualities", reader)
            }
        }
        reader.endObject()
        // For input {} the loop never sets qualities, so missingProperty throws here.
        return StreamQualitiesResponse(
            qualities = qualities ?: throw Util.missingProperty("qualities", "qualities", reader)
        )
    }

    /**
     * Writes {"qualities":[...]} and does not check whether the list is empty.
     */
    override fun toJson(writer: JsonWriter, value_: StreamQualitiesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qualities")
        listOfStreamQualityAdapter.toJson(writer, value_.qualities)
        writer.endObject()
    }
}
