/*
 * Converts ShoppingItemSVOD to and from JSON with Moshi, requiring all three keys "vodGroupId",
 * "name" and "entryCount" to be present and non-null. fromJson collects the values into nullable
 * locals and constructs the object only after endObject. toJson writes the keys in the same fixed
 * order.
 */
package cz.garrolix.android.entities.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShoppingItemSVODJsonAdapter(moshi: Moshi): JsonAdapter<ShoppingItemSVOD>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vodGroupId", "name", "entryCount")

    /**
     * One Long adapter serves both vodGroupId and entryCount, for reading and writing alike.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "vodGroupId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShoppingItemSVOD)"
    }

    override fun fromJson(reader: JsonReader): ShoppingItemSVOD? {
        var vodGroupId: Long? = null
        var name: String? = null
        var entryCount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, so the order there must stay aligned
            // with these branch numbers.
            when (reader.selectName(options)){
                0 -> {
                    vodGroupId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "vodGroupId", "vodGroupId",
                            reader
                        )
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                // An explicit null fails here with unexpectedNull, while a key that never appears
                // stays null and fails below with missingProperty. For example,
                // {"vodGroupId":3,"name":"A"} ends in missingProperty for entryCount.
                2 -> {
                    entryCount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "entryCount", "entryCount",
                            reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShoppingItemSVOD(
            vodGroupId = vodGroupId ?: throw Util.missingProperty("vodGroupId", "vodGroupId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            entryCount = entryCount ?: throw Util.missingProperty("entryCount", "entryCount", reader)
        )
    }

    /**
     * A null value throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ShoppingItemSVOD?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vodGroupId")
        longAdapter.toJson(writer, value_.vodGroupId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("entryCount")
        longAdapter.toJson(writer, value_.entryCount)
        writer.endObject()
    }
}
