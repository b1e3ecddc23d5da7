/*
 * Converts Pvr2Response to and from a JSON object with the keys summary and items. Each value is
 * handed to an adapter Moshi supplies, one for PvrSummary and one for a List of
 * PvrRecordTempModel. fromJson collects both values while walking the object and builds the
 * response only after endObject, so both keys are required. toJson writes them back in the fixed
 * order summary, then items.
 */
package cz.garrolix.android.entities.pvr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Pvr2ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Pvr2Response>() {

    /**
     * The order of keys here fixes the indexes that selectName returns: summary is 0, items is 1,
     * and any other name is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "summary", "items"
    )

    private val pvrSummaryAdapter: JsonAdapter<PvrSummary> =
        moshi.adapter(PvrSummary::class.java, emptySet(), "summary")

    private val listOfPvrRecordTempModelAdapter: JsonAdapter<List<PvrRecordTempModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PvrRecordTempModel::class.java
            ), emptySet(), "items"
        )

    override fun fromJson(reader: JsonReader): Pvr2Response {
        reader.beginObject()
        var _summary: PvrSummary? = null
        var _items: List<PvrRecordTempModel>? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull. A repeated key
                // overwrites the earlier value, so the last occurrence wins.
                0 -> _summary = pvrSummaryAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "summary", "summary",
                    reader
                )
                1 -> _items = listOfPvrRecordTempModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "items", "items",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local as null and fails here with
        // missingProperty, after the whole object has already been consumed.
        var _result = Pvr2Response(
            summary = _summary ?: throw missingProperty("summary", "summary", reader),
            items = _items ?: throw missingProperty("items", "items", reader)
        )
        return _result
    }

    override fun toJson(writer: JsonWriter, value_: Pvr2Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary")
        pvrSummaryAdapter.toJson(writer, value_.summary)
        writer.name("items")
        listOfPvrRecordTempModelAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Pvr2Response)"
    }
}
