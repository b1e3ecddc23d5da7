/*
 * Converts ShoppingItemDataContent to and from JSON with Moshi, mapping the JSON key "package" to
 * channelPackage and "svod" to svod. Each value is handed to a Moshi adapter for its own type.
 * Neither key is required: fromJson starts both fields at null and overwrites one only when its
 * key appears.
 */
package cz.garrolix.android.entities.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShoppingItemDataContentJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingItemDataContent>() {
    /**
     * The index order here drives the when branches in fromJson, where 0 is "package" and 1 is
     * "svod".
     */
    private val options = JsonReader.Options.of("package", "svod")

    private val nullableShoppingItemChannelPackageAdapter = moshi.adapter<ShoppingItemChannelPackage>(ShoppingItemChannelPackage::class.java, emptySet(), "channelPackage")

    private val nullableShoppingItemSVODAdapter = moshi.adapter<ShoppingItemSVOD>(ShoppingItemSVOD::class.java, emptySet(), "svod")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShoppingItemDataContent)"
    }

    override fun fromJson(reader: JsonReader): ShoppingItemDataContent {
        var channelPackage: ShoppingItemChannelPackage? = null
        var svod: ShoppingItemSVOD? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> channelPackage = nullableShoppingItemChannelPackageAdapter.fromJson(reader)
                1 -> svod = nullableShoppingItemSVODAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ShoppingItemDataContent(channelPackage, svod)
    }

    override fun toJson(writer: JsonWriter, value_: ShoppingItemDataContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, and the nested adapters decide how a null part is emitted.
        writer.beginObject()
        writer.name("package")
        nullableShoppingItemChannelPackageAdapter.toJson(writer, value_.channelPackage)
        writer.name("svod")
        nullableShoppingItemSVODAdapter.toJson(writer, value_.svod)
        writer.endObject()
    }

}
