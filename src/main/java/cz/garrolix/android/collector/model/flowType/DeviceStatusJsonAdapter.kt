/*
 * Reads and writes DeviceStatus as a JSON object through Moshi. fromJson collects each recognised
 * key into a nullable local and skips unknown keys. It constructs DeviceStatus only after the
 * object closes, so input key order is free and a later duplicate key overwrites an earlier one.
 * For the five required fields, a JSON null fails immediately and a missing key fails at
 * construction. toJson writes all eight keys in declaration order and hands null optional values
 * to their adapters.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceStatusJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceStatus>() {
    /**
     * selectName returns the position of a key in this list, and the when in fromJson maps
     * positions to fields; changing one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "connectionType", "wifiSignal", "uptime", "ramTotal", "ramFree", "cpuUsage", "dvbSignal", "temperature"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "connectionType")
    /**
     * The primitive float and long types serve the required numeric fields; the boxed
     * javaObjectType adapters below serve the optional ones.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "wifiSignal")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "uptime")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cpuUsage")
    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so the adapter's type can carry
     * null for dvbSignal.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "dvbSignal")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "temperature")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DeviceStatus").append(")")
    }

    override fun fromJson(reader: JsonReader): DeviceStatus {
        var connectionType: String? = null
        var wifiSignal: Float? = null
        var uptime: Long? = null
        var ramTotal: Long? = null
        var ramFree: Long? = null
        var cpuUsage: String? = null
        var dvbSignal: Int? = null
        var temperature: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"uptime":5,"x":1}, uptime matches index 2 and stores 5, while x gives
            // -1 and is skipped.
            when (reader.selectName(options)) {
                // Each required field throws unexpectedNull when its adapter yields null, naming
                // both the property and the JSON key.
                0 -> connectionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connectionType", "connectionType", reader)
                1 -> wifiSignal = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wifiSignal", "wifiSignal", reader)
                2 -> uptime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uptime", "uptime", reader)
                3 -> ramTotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ramTotal", "ramTotal", reader)
                4 -> ramFree = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ramFree", "ramFree", reader)
                // Optional fields take JSON null as null, and they also keep null when the key
                // never appears.
                5 -> cpuUsage = nullableStringAdapter.fromJson(reader)
                6 -> dvbSignal = nullableIntAdapter.fromJson(reader)
                7 -> temperature = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null means its key was missing; named arguments are
        // evaluated in written order, so the first missing one throws.
        return DeviceStatus(
            connectionType = connectionType ?: throw Util.missingProperty("connectionType", "connectionType", reader),
            wifiSignal = wifiSignal ?: throw Util.missingProperty("wifiSignal", "wifiSignal", reader),
            uptime = uptime ?: throw Util.missingProperty("uptime", "uptime", reader),
            ramTotal = ramTotal ?: throw Util.missingProperty("ramTotal", "ramTotal", reader),
            ramFree = ramFree ?: throw Util.missingProperty("ramFree", "ramFree", reader),
            cpuUsage = cpuUsage,
            dvbSignal = dvbSignal,
            temperature = temperature,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceStatus?) {
        // Writing a null DeviceStatus throws NullPointerException; wrap the adapter with
        // nullSafe() to emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connectionType")
        stringAdapter.toJson(writer, value_.connectionType)
        writer.name("wifiSignal")
        floatAdapter.toJson(writer, value_.wifiSignal)
        writer.name("uptime")
        longAdapter.toJson(writer, value_.uptime)
        writer.name("ramTotal")
        longAdapter.toJson(writer, value_.ramTotal)
        writer.name("ramFree")
        longAdapter.toJson(writer, value_.ramFree)
        writer.name("cpuUsage")
        // Whether a null optional value appears in the output depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.cpuUsage)
        writer.name("dvbSignal")
        nullableIntAdapter.toJson(writer, value_.dvbSignal)
        writer.name("temperature")
        nullableFloatAdapter.toJson(writer, value_.temperature)
        writer.endObject()
    }
}
