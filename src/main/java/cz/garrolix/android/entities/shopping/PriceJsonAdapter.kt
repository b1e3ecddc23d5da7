/*
 * Reads and writes Price as a JSON object with the keys price, vatPercent and currency. fromJson
 * walks the object once and matches each key against a prebuilt options table. It sends each
 * matched value to a shared Double or String adapter and skips unknown keys. Every field must be
 * present and non-null, otherwise Moshi's Util exceptions are thrown. toJson writes the three
 * fields in a fixed order and rejects a null Price.
 */
package cz.garrolix.android.entities.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(moshi: Moshi): JsonAdapter<Price>() {
    /**
     * The order of these names sets the indices 0, 1 and 2 that selectName returns below, so
     * reordering them breaks the matching when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "vatPercent", "currency")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): Price? {
        var price: Double? = null
        var vat: Double? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> if (doubleAdapter.fromJson(reader).also { price = it } == null) {
                    throw Util.unexpectedNull("price", "price", reader)
                }
                1 -> if (doubleAdapter.fromJson(reader).also { vat = it } == null) {
                    throw Util.unexpectedNull("vatPercent", "vatPercent", reader)
                }
                2 -> if (stringAdapter.fromJson(reader).also { currency = it } == null) {
                    throw Util.unexpectedNull("currency", "currency", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so for example
        // {"price":1.0,"currency":"X"} throws a missing-property error for vatPercent here.
        return Price(
            price ?: kotlin.run {
                throw Util.missingProperty("price", "price", reader)
            },
            vat ?: kotlin.run {
                throw Util.missingProperty("vatPercent", "vatPercent", reader)
            },
            currency ?: kotlin.run {
                throw Util.missingProperty("currency", "currency", reader)
            }
        )
    }

    override fun toJson(writer: JsonWriter, value_: Price?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            writer.name("price")
            doubleAdapter.toJson(writer, value_.price)
            writer.name("vatPercent")
            doubleAdapter.toJson(writer, value_.vatPercent)
            writer.name("currency")
            stringAdapter.toJson(writer, value_.currency)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Price"})"
    }
}
