/*
 * Converts AppInfo objects to and from JSON objects with Moshi. The constructor gets one adapter
 * per value type, and fromJson and toJson hand each field to one of them. Reading matches keys
 * against a fixed list by index and keeps each value in a local nullable variable. AppInfo is
 * built only after the object closes, so a missing required key fails only once the whole object
 * has been read. Writing emits the keys in the same order as the read list.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppInfo>() {
    /**
     * The key order here sets the indices that selectName returns in fromJson, so reordering this
     * list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appVersion", "systemVersion", "product", "serial", "customization", "isDeviceRooted", "bluetoothRemote")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appVersion")
    /**
     * This is the only adapter field declared nullable. It is used for serial, the one property
     * whose null reads fromJson keeps instead of rejecting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serial")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDeviceRooted")

    override fun toString(): String = "GeneratedJsonAdapter(AppInfo)"

    override fun fromJson(reader: JsonReader): AppInfo {
        // Each field starts as null, so after the loop null means the key never appeared. For
        // serial, null is also a valid value, so a missing serial is accepted.
        var appVersion: String? = null
        var systemVersion: String? = null
        var product: String? = null
        var serial: String? = null
        var customization: String? = null
        var isDeviceRooted: Boolean? = null
        var bluetoothRemote: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. An explicit
            // JSON null for any field except serial throws unexpectedNull at once. If a key
            // appears twice, the later value overwrites the earlier one.
            when(reader.selectName(options)) {
                0 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
                    "appVersion", reader)
                1 -> systemVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "systemVersion", "systemVersion", reader)
                2 -> product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product",
                    reader)
                3 -> serial = nullableStringAdapter.fromJson(reader)
                4 -> customization = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customization",
                    "customization", reader)
                5 -> isDeviceRooted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isDeviceRooted", "isDeviceRooted", reader)
                6 -> bluetoothRemote = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bluetoothRemote", "bluetoothRemote", reader)
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields in the
                    // input are ignored instead of rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here was absent from the JSON. missingProperty reports the
        // first one checked in argument order, so an object lacking both product and customization
        // fails on product.
        return cz.garrolix.android.collector.model.flowType.AppInfo(
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            systemVersion = systemVersion ?: throw Util.missingProperty("systemVersion", "systemVersion",
                reader),
            product = product ?: throw Util.missingProperty("product", "product", reader),
            serial = serial,
            customization = customization ?: throw Util.missingProperty("customization", "customization",
                reader),
            isDeviceRooted = isDeviceRooted ?: throw Util.missingProperty("isDeviceRooted", "isDeviceRooted",
                reader),
            bluetoothRemote = bluetoothRemote ?: throw Util.missingProperty("bluetoothRemote", "bluetoothRemote",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: cz.garrolix.android.collector.model.flowType.AppInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // When serial is null, its name/null pair is dropped unless the writer's serializeNulls is
        // on, so the output has six or seven keys.
        writer.beginObject()
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)

        writer.name("systemVersion")
        stringAdapter.toJson(writer, value_.systemVersion)

        writer.name("product")
        stringAdapter.toJson(writer, value_.product)

        writer.name("serial")
        nullableStringAdapter.toJson(writer, value_.serial)

        writer.name("customization")
        stringAdapter.toJson(writer, value_.customization)

        writer.name("isDeviceRooted")
        booleanAdapter.toJson(writer, value_.isDeviceRooted)

        writer.name("bluetoothRemote")
        booleanAdapter.toJson(writer, value_.bluetoothRemote)
        writer.endObject()
    }
}
