/*
 * Converts RelateFilter to and from a JSON object whose only known field is "label". Other fields
 * are skipped on read and never written. A missing label throws after the object ends, and a JSON
 * null label throws as soon as it is read.
 */
package cz.garrolix.android.entities.vod.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VodMetadataFilter_RelateFilterJsonAdapter(moshi: Moshi) :
        JsonAdapter<VodMetadataFilter.RelateFilter>() {
    /**
     * Index 0 from selectName means "label"; -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "label")

    override fun toString(): String {
        return StringBuilder(52).append("GeneratedJsonAdapter(VodMetadataFilter.RelateFilter)").toString()
    }

    override fun fromJson(reader: JsonReader): VodMetadataFilter.RelateFilter  {
		var label:String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // label was null but cannot be null
                    label = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("label", "label", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name is still pending after selectName, so it is skipped first,
                    // then its value.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return VodMetadataFilter.RelateFilter(
                label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    /**
     * The output holds just the label, so a round trip drops any extra fields of the input.
     */
    override fun toJson(writer: JsonWriter, value_: VodMetadataFilter.RelateFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
