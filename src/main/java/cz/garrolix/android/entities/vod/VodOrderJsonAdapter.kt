/*
 * Reads and writes VodOrder as JSON with Moshi. fromJson matches each key against a fixed name
 * table, hands value parsing to per-type nullable adapters, and records in a bitmask which
 * properties appeared. If all eight appeared it calls the primary constructor; otherwise it calls
 * Kotlin's synthetic default-argument constructor through reflection, caching it after the first
 * lookup. toJson always writes all eight keys in declaration order through the same adapters.
 */
package cz.garrolix.android.entities.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodOrderJsonAdapter(moshi: Moshi) : JsonAdapter<VodOrder>() {
    /**
     * selectName returns a key's index in this list, so this order fixes the when branches and
     * mask bits in fromJson: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderGroup", "orderName",
            "orderEntries", "catalog", "catalogName", "buyPrice", "rentPrice", "subscription")

    /**
     * One Int adapter serves orderGroup, orderEntries and catalog; the name argument is only used
     * in lookup error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "orderGroup")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "orderName")

    private val nullableVodPriceAdapter: JsonAdapter<VodPrice?> =
            moshi.adapter(VodPrice::class.java, emptySet(), "buyPrice")

    private val nullableVodOrderSubscriptionAdapter: JsonAdapter<VodOrderSubscription?> =
            moshi.adapter(VodOrderSubscription::class.java, emptySet(), "subscription")

    @Volatile
    private var constructorRef: Constructor<VodOrder>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("VodOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): VodOrder {
        var orderGroup: Int? = null
        var orderName: String? = null
        var orderEntries: Int? = null
        var catalog: Int? = null
        var catalogName: String? = null
        var buyPrice: VodPrice? = null
        var rentPrice: VodPrice? = null
        var subscription: VodOrderSubscription? = null
        reader.beginObject()
        // A bit still set marks a property missing from the JSON, whose default value is used
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orderGroup = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and reaches the constructor as null.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    orderName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    orderEntries = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    catalog = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    catalogName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    buyPrice = nullableVodPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    rentPrice = nullableVodPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    subscription = nullableVodOrderSubscriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // The eight fields use the low eight bits, so 0xffffff00 means every one was cleared.
        // Example: JSON with only orderName clears bit 1, leaving 0xfffffffd, so the else branch
        // runs.
        return if (mask0 == 0xffffff00.toInt()) {
            VodOrder(orderGroup,orderName,orderEntries,catalog,catalogName,buyPrice,rentPrice,
                    subscription)
        } else {
            // The signature is the eight property types, then an int mask and the
            // DefaultConstructorMarker, matching the synthetic constructor Kotlin emits for
            // classes with default arguments.
            val localConstructor: Constructor<VodOrder> =
                    this.constructorRef ?: VodOrder::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,String::class.java,Int::class.javaObjectType,
                    Int::class.javaObjectType,String::class.java,VodPrice::class.java,
                    VodPrice::class.java,VodOrderSubscription::class.java,Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // That constructor uses the default for each parameter whose mask bit is set and the
            // passed value otherwise; the trailing null fills the marker slot.
            localConstructor.newInstance(orderGroup,orderName,orderEntries,catalog,catalogName,
                    buyPrice,rentPrice,subscription, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VodOrder?) {
        // A null VodOrder is rejected rather than written; nullable output needs the adapter
        // wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("orderGroup")
        nullableIntAdapter.toJson(writer, value_.orderGroup)
        writer.name("orderName")
        nullableStringAdapter.toJson(writer, value_.orderName)
        writer.name("orderEntries")
        nullableIntAdapter.toJson(writer, value_.orderEntries)
        writer.name("catalog")
        nullableIntAdapter.toJson(writer, value_.catalog)
        writer.name("catalogName")
        nullableStringAdapter.toJson(writer, value_.catalogName)
        writer.name("buyPrice")
        nullableVodPriceAdapter.toJson(writer, value_.buyPrice)
        writer.name("rentPrice")
        nullableVodPriceAdapter.toJson(writer, value_.rentPrice)
        writer.name("subscription")
        nullableVodOrderSubscriptionAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }
}
