/*
 * Reads and writes MPairing as a JSON object with five keys, none of them required. fromJson
 * collects the recognised keys that appear into nullable locals and builds the object after
 * endObject, so an absent key and an explicit null both yield null. toJson always passes all five
 * properties to the writer in a fixed order.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MPairingJsonAdapter(moshi: Moshi) : JsonAdapter<MPairing>() {

    /**
     * Positions in this list must match the case numbers in fromJson; for example "device_id" is
     * index 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error_type", "pairing_type", "device_id", "device_type", "type")

    /**
     * Shared by the four string properties; null values pass through it in both directions.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "errorType")

    /**
     * The boxed Long type is requested so that deviceId can hold null.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, kotlin.collections.emptySet(), "deviceId")

    override fun toString(): String = "GeneratedJsonAdapter(MPairing)"

    override fun fromJson(reader: JsonReader): MPairing {
        var errorType: String? = null
        var pairingType: String? = null
        var deviceId: Long? = null
        var deviceType: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1 and its value is skipped; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    errorType = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    pairingType = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    deviceId = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    deviceType = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MPairing(
            errorType = errorType,
            pairingType = pairingType,
            deviceId = deviceId,
            deviceType = deviceType,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: MPairing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_type")
        nullableStringAdapter.toJson(writer, value_.errorType)
        writer.name("pairing_type")
        nullableStringAdapter.toJson(writer, value_.pairingType)
        writer.name("device_id")
        // Null properties go to the writer like any other value; whether the name and the null
        // appear in the output depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.deviceId)
        writer.name("device_type")
        nullableStringAdapter.toJson(writer, value_.deviceType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
