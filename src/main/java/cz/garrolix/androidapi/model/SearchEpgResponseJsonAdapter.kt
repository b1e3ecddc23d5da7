/*
 * Maps a JSON object holding one events array to SearchEpgResponse, reading and writing the list
 * through a Moshi adapter for List<Program>. Names other than events are skipped. After the object
 * closes, the field must have been set, so a missing or null events value fails instead of
 * producing an empty list.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.playbase.Program

class SearchEpgResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchEpgResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val listOfProgramAdapter: JsonAdapter<List<Program>> = moshi.adapter<List<Program>>(Types.newParameterizedType(List::class.java, Program::class.java), emptySet(), "events")

    override fun toString(): String = StringBuilder(39)
            .append("GeneratedJsonAdapter(").append("SearchEpgResponse").append(')')
            .toString()

    /**
     * The loop keeps the last events value if the key repeats; an empty array yields an empty
     * list, not an error.
     */
    override fun fromJson(reader: JsonReader): SearchEpgResponse {
        var events: List<Program>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws here; delegating to the list adapter leaves each Program
                // element to its own adapter.
                0 -> events = listOfProgramAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
            }
        }
        reader.endObject()
        // Reached with events still null only when the key never appeared, which missingProperty
        // reports as a separate error.
        return SearchEpgResponse(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    /**
     * Null input throws, so callers needing null must wrap the adapter with nullSafe; output
     * always has exactly the events key.
     */
    override fun toJson(writer: JsonWriter, value_: SearchEpgResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfProgramAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
