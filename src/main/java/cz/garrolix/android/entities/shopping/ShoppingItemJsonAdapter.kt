/*
 * Converts ShoppingItem to and from JSON with Moshi, treating the keys "id", "code" and "data" as
 * required and non-null. fromJson reads the keys in any order into nullable locals and builds the
 * item only after the object is closed. As a result, a missing key is reported only once the whole
 * object has been consumed. toJson writes the same three keys in a fixed order.
 */
package cz.garrolix.android.entities.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShoppingItemJsonAdapter(moshi: Moshi): JsonAdapter<ShoppingItem>() {

    /**
     * Positions 0, 1 and 2 here are the numbers that selectName returns and that the when branches
     * in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "data")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    private val shoppingItemDataAdapter: JsonAdapter<ShoppingItemData> = moshi.adapter(
        ShoppingItemData::class.java,
        emptySet(),
        "data"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShoppingItem)"
    }

    override fun fromJson(reader: JsonReader): ShoppingItem? {
        var id: Long? = null
        var code: String? = null
        var data_: ShoppingItemData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with unexpectedNull, whereas an absent
                // key is caught later by missingProperty. For example, {"id":5,"code":"x"} reads
                // both values and then fails on the missing data.
                0 -> {
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code",
                        reader
                    )
                }
                2 -> {
                    data_ = shoppingItemDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShoppingItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShoppingItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("data")
        shoppingItemDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
