/*
 * Maps VoucherInfo to and from JSON with Moshi, using one boxed Boolean adapter and one String
 * adapter that is shared by the five string properties. Every property is nullable and none is
 * tracked for defaults, so fromJson keeps no bitmask and calls the constructor directly. A missing
 * key therefore just leaves its property null.
 */
package cz.garrolix.android.entities.userinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VoucherInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isAssigned", "packageName",
            "expiration", "type", "service", "period")

    /**
     * The boxed Boolean type lets the adapter accept a JSON null and return null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isAssigned")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "packageName")

    /**
     * Properties are written in constructor order; with serializeNulls off, JsonWriter drops
     * null-valued names, so those keys are absent from the output.
     */
    override fun toJson(writer: JsonWriter, value_: VoucherInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isAssigned")
        nullableBooleanAdapter.toJson(writer, value_.isAssigned)

        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)

        writer.name("expiration")
        nullableStringAdapter.toJson(writer, value_.expiration)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("service")
        nullableStringAdapter.toJson(writer, value_.service)

        writer.name("period")
        nullableStringAdapter.toJson(writer, value_.period)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): VoucherInfo {
        reader.beginObject()
        var isAssigned: Boolean? = null
        var packageName: String? = null
        var expiration: String? = null
        var type: String? = null
        var service: String? = null
        var period: String? = null

        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for an unknown name; unknown
            // keys are skipped together with their values, and a repeated key keeps the last value
            // read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isAssigned = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    expiration = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    service = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    period = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No key is required: an empty object {} yields a VoucherInfo with all six properties
        // null.
        return VoucherInfo(isAssigned, packageName, expiration, type, service, period)
    }

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(VoucherInfo)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VoucherInfo").append(')')
    }
}
