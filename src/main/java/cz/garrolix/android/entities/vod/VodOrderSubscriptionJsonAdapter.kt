/*
 * Converts VodOrderSubscription to and from JSON objects with the keys price, duration,
 * priceListItem and priceListItemName. fromJson reads the known keys through per-type adapters and
 * records in a bitmask which ones appeared. When some are absent, it calls by reflection a
 * constructor that takes that mask, so those properties get their defaults, and it keeps that
 * constructor in a field shared by all calls. toJson writes the four keys in a fixed order.
 */
package cz.garrolix.android.entities.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodOrderSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VodOrderSubscription>() {

    /**
     * selectName returns each name's index in this list, so the order must match the when branches
     * and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "duration",
            "priceListItem", "priceListItemName")

    private val nullableVodPriceAdapter: JsonAdapter<VodPrice?> =
            moshi.adapter<VodPrice?>(VodPrice::class.java, emptySet(), "price")

    /**
     * This adapter is shared by duration and priceListItemName, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "duration")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "priceListItem")

    /**
     * Holds the reflective constructor once it has been looked up. It is volatile so that a lookup
     * made on one thread is seen by other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VodOrderSubscription>? = null

    override fun toString(): String =
            buildString(42) {
              append("GeneratedJsonAdapter(").append("VodOrderSubscription")
              append(')')
            }

    override fun fromJson(reader: JsonReader): VodOrderSubscription {
        var price: VodPrice? = null
        var duration: String? = null
        var priceListItem: Int? = null
        var priceListItemName: String? = null
        // All bits start set, and each key that is read clears its bit, so a set bit marks an
        // absent property. A JSON null still clears the bit, so null is passed instead of the
        // default.
        var mask1 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    price = nullableVodPriceAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1.inv()
                }
                1 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                2 -> {
                    priceListItem = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
                3 -> {
                    priceListItemName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, and a repeated key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults have to be applied
        if (mask1 == 0xfffffff0.toInt()) {
            return VodOrderSubscription(
                    price,
                    duration,
                    priceListItem,
                    priceListItemName
            )
        }
        // For example, if only price and duration are present, the mask is 0xfffffffc and fails
        // the check above. Bits 0x4 and 0x8 then tell this constructor to use defaults for
        // priceListItem and priceListItemName, and the trailing null fills the marker parameter.
        val localConstructor: Constructor<VodOrderSubscription> = this.constructorRef
                ?: VodOrderSubscription::class.java.getDeclaredConstructor(VodPrice::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                price,
                duration,
                priceListItem,
                priceListItemName,
                mask1,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: VodOrderSubscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        nullableVodPriceAdapter.toJson(writer, value_.price)

        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)

        writer.name("priceListItem")
        nullableIntAdapter.toJson(writer, value_.priceListItem)

        writer.name("priceListItemName")
        nullableStringAdapter.toJson(writer, value_.priceListItemName)

        writer.endObject()
    }
}
