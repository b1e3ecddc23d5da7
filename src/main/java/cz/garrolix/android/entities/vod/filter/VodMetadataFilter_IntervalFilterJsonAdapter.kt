/*
 * Converts IntervalFilter to and from a JSON object with "label", "min", "max" and "step".
 * fromJson collects each field into a nullable local as it appears, in any order, and skips
 * unknown names. It builds the filter only after the object ends, so every field is required.
 * toJson writes all four fields in a fixed order.
 */
package cz.garrolix.android.entities.vod.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VodMetadataFilter_IntervalFilterJsonAdapter(moshi: Moshi) :
        JsonAdapter<VodMetadataFilter.IntervalFilter>() {
    /**
     * selectName returns 0 to 3 in this order, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "min", "max", "step")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "label")

    /**
     * One Int adapter serves both min and max; it rejects a fractional value such as 2.5 rather
     * than rounding it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "min")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "step")

    override fun toString(): String {
        return StringBuilder(54).append("GeneratedJsonAdapter(VodMetadataFilter.IntervalFilter)").toString()
    }

    override fun fromJson(reader: JsonReader): VodMetadataFilter.IntervalFilter  {
		var label:String? = null
        // A null local means the field has not been seen yet; an explicit JSON null is rejected in
        // its branch instead.
        var min:Int? = null
        var max:Int? = null
        var step:Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // label was null but cannot be null
                    label = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("label", "label", reader)
                }
                1 -> {
                    // min was null but cannot be null
                    min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
                            reader)
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                2 -> {
                    // max was null but cannot be null
                    max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
                            reader)
                }
                3 -> {
                    // step was null but cannot be null
                    step = doubleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("step", "step", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so the name and then its
                    // value are skipped.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Missing fields are checked in parameter order, so a missing label is reported before a
        // missing min.
        return VodMetadataFilter.IntervalFilter(
                label ?: throw Util.missingProperty("label", "label", reader),
                min ?: throw Util.missingProperty("min", "min", reader),
                max ?: throw Util.missingProperty("max", "max", reader),
                step ?: throw Util.missingProperty("step", "step", reader)
        )
    }

    /**
     * A null filter throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: VodMetadataFilter.IntervalFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("min")
        intAdapter.toJson(writer, value_.min)
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.name("step")
        doubleAdapter.toJson(writer, value_.step)
        writer.endObject()
    }
}
