/*
 * Converts VodPrice to and from a JSON object in which the price, vatPercent and currency keys are
 * all required. fromJson fills three nullable locals from the known keys, skips any others, and
 * builds the object only after the closing brace has been consumed. toJson writes the same three
 * keys in that order.
 */
package cz.garrolix.android.entities.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VodPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodPrice>() {

    /**
     * The indices 0 to 2 that selectName returns follow this order and pick the when branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "vatPercent",
            "currency")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "price")

    /**
     * Uses the primitive int type, which matches the non-null vatPercent property.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "vatPercent")

    override fun toString(): String =
            buildString(30) {
              append("GeneratedJsonAdapter(").append("VodPrice")
              append(')')
            }

    override fun fromJson(reader: JsonReader): VodPrice {
        reader.beginObject()
        var price: String? = null
        var vatPercent: Int? = null
        var currency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    price = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here at once with
                    // unexpectedNull, which names the JSON key and the property.
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                1 -> {
                    vatPercent = intAdapter.fromJson(reader)
                    if (vatPercent == null) {
                        throw Util.unexpectedNull("vatPercent", "vatPercent", reader)
                    }
                }
                2 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are dropped, and if a key repeats, the last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the elvis throws missingProperty.
        // For example, {"price":"99","currency":"EUR"} fails on vatPercent.
        return VodPrice(
                price = price ?: throw Util.missingProperty("price", "price", reader),
                vatPercent = vatPercent ?: throw Util.missingProperty("vatPercent", "vatPercent",
                        reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VodPrice?) {
        // A null value is rejected rather than written, so callers that need nullable values must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)

        writer.name("vatPercent")
        intAdapter.toJson(writer, value_.vatPercent)

        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)

        writer.endObject()
    }
}
