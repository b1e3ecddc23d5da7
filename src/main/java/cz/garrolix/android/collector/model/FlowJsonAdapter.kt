package cz.garrolix.android.collector.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter pro třídu [Flow]:
 * - při serializaci zapisuje `data` i `time` včetně `null`,
 * - při deserializaci nastaví `time` jen tehdy, pokud klíč `"time"` v JSONu je,
 * - `deviceTime` se nečte ani nezapisuje.
 */
class FlowJsonAdapter(moshi: Moshi) : JsonAdapter<Flow>() {

    /**
     * Indices in this list are the branch numbers matched by selectName in fromJson, so reordering
     * names changes which field a key fills.
     */
    private val options = JsonReader.Options.of(
        "flow",
        "data",
        "time"
    )

    // Pevné adaptéry pro položky POJO
    private val flowAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "flow")
    private val dataAdapter: JsonAdapter<Any?>   = moshi.adapter(Any::class.java, emptySet(), "data")
    private val timeAdapter: JsonAdapter<Long?>  = moshi.adapter(Long::class.javaObjectType, emptySet(), "time")

    override fun fromJson(reader: JsonReader): Flow {
        var flow: String? = null
        var data: Any? = null
        var time: Long? = null
        // Tracks whether "time" appeared at all, so an absent key leaves the property at its
        // default instead of forcing an explicit null.
        var timeSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null "flow" fails here, while an absent one fails later as a
                // missing property.
                0 -> flow = flowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flow", "flow", reader)
                1 -> data = dataAdapter.fromJson(reader)    // může být null – to je validní hodnota
                2 -> {
                    time = timeAdapter.fromJson(reader)
                    timeSet = true
                }
                -1 -> {
                    // Neznámý klíč – přeskočit
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key;
                    // unknown keys never fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Flow(
            flow = flow ?: throw Util.missingProperty("flow", "flow", reader),
            data = data
        ).apply {
            // `time` je var -> lze přiřadit po konstrukci
            if (timeSet) this.time = time
            // `deviceTime` zůstává @Transient a necháme default (0)
        }
    }

    /**
     * Output always contains all three keys, with null written explicitly for data and time;
     * deviceTime is never serialized.
     */
    override fun toJson(writer: JsonWriter, value_: Flow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // flow
        writer.name("flow")
        flowAdapter.toJson(writer, value_.flow)

        // data – zapisuje se i když je null
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)

        // time – null se zapíše jako null
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Flow)"
}
