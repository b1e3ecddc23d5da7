/*
 * Converts ActivatedServiceInfoDuration to and from a JSON object with keys cycle, interval and
 * intervalType, using one delegate adapter per field from the given Moshi. fromJson accepts keys
 * in any order and requires cycle and interval. It records in a bitmask whether intervalType was
 * read. If it was not, the object is built through Kotlin's synthetic defaults constructor so that
 * the class's own default for that field applies. toJson writes all three fields in a fixed order.
 */
package cz.garrolix.android.entities.userinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivatedServiceInfoDurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivatedServiceInfoDuration>() {
    /**
     * selectName returns the index into this list (0 cycle, 1 interval, 2 intervalType), or -1 for
     * any other key, and fromJson branches on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cycle", "interval",
            "intervalType")

    private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "cycle")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "interval")

    private val activatedServiceInfoDurationIntervalAdapter:
        JsonAdapter<ActivatedServiceInfoDurationInterval> =
            moshi.adapter(ActivatedServiceInfoDurationInterval::class.java, emptySet(),
            "intervalType")

    @Volatile
    private var constructorRef: Constructor<ActivatedServiceInfoDuration>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ActivatedServiceInfoDuration").append(')') }

    override fun fromJson(reader: JsonReader): ActivatedServiceInfoDuration {
        var cycle: String? = null
        var interval: Int? = null
        var intervalType: ActivatedServiceInfoDurationInterval? = null
        // All bits set means every parameter takes its default, and a cleared bit marks a
        // parameter supplied from JSON. Only bit 2 (intervalType) is ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once, while a repeated key
                // simply overwrites the earlier value.
                0 ->
                    cycle = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cycle", "cycle", reader)
                1 ->
                    interval = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("interval", "interval", reader)
                2 -> {
                    intervalType = activatedServiceInfoDurationIntervalAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("intervalType", "intervalType", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: mask0 starts at -1, and reading intervalType clears 0x4, giving 0xfffffffb. The
        // direct constructor is then used, and the cast below never meets null. If the key never
        // came, mask0 stays -1 and the else branch runs.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are non-null, we can call the constructor
            @Suppress("UNCHECKED_CAST")
            return ActivatedServiceInfoDuration(
                cycle = cycle ?: throw Util.missingProperty("cycle", "cycle", reader),
                interval = interval ?: throw Util.missingProperty("interval", "interval",
                        reader),
                intervalType =
                        intervalType as
                        ActivatedServiceInfoDurationInterval
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ActivatedServiceInfoDuration> = this.constructorRef ?:
                    ActivatedServiceInfoDuration::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, ActivatedServiceInfoDurationInterval::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The arguments follow the synthetic constructor's layout: the three fields, then the
            // mask, then null for the marker. A null intervalType here is replaced by the default
            // because bit 2 is still set.
            return localConstructor.newInstance(
                    cycle ?: throw Util.missingProperty("cycle", "cycle",
                  reader),
                    interval ?: throw Util.missingProperty("interval", "interval",
                  reader),
                intervalType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivatedServiceInfoDuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cycle")
        stringAdapter.toJson(writer, value_.cycle)
        writer.name("interval")
        intAdapter.toJson(writer, value_.interval)
        writer.name("intervalType")
        activatedServiceInfoDurationIntervalAdapter.toJson(writer, value_.intervalType)
        writer.endObject()
    }
}
