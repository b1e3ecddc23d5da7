/*
 * Converts ShoppingOrderStatus to and from JSON, handing each field to a Moshi adapter fetched
 * once in the constructor. Reading matches each key against options by index, skips unknown keys
 * and records in a bit mask whether the defaulted parameter was seen. After the object closes, the
 * required fields are checked, and the mask decides between the plain constructor and a reflective
 * one that applies Kotlin defaults. Writing emits the three fields in a fixed order.
 */
package cz.garrolix.android.entities.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingOrderStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingOrderStatus>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("order", "orderItems", "payLink")

    private val shoppingOrderAdapter: JsonAdapter<ShoppingOrder> =
        moshi.adapter<ShoppingOrder>(ShoppingOrder::class.java, emptySet(), "order")

    private val listOfShoppingOrderItemAdapter: JsonAdapter<List<ShoppingOrderItem>> =
        moshi.adapter<List<ShoppingOrderItem>>(Types.newParameterizedType(List::class.java,
            ShoppingOrderItem::class.java), emptySet(), "orderItems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "payLink")

    @Volatile
    private var constructorRef: Constructor<ShoppingOrderStatus>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ShoppingOrderStatus").append(')')
        }

    override fun fromJson(reader: JsonReader): ShoppingOrderStatus {
        var order: ShoppingOrder? = null
        var orderItems: List<ShoppingOrderItem>? = null
        var payLink: String? = null
        // A set bit means the parameter takes its default; bit 1 (value 2) is orderItems, the only
        // parameter with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> order = shoppingOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                            "order", reader)
                1 -> {
                    orderItems = listOfShoppingOrderItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderItems",
                            "orderItems", reader)
                    // Clears bit 1, so the list that was read is used instead of the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> payLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payLink",
                            "payLink", reader)
            }
        }
        reader.endObject()
        // With orderItems present, -1 and 0xfffffffd gives 0xfffffffd, so the primary constructor
        // runs; without it, mask0 stays -1 and the default path fills in emptyList.
        if (mask0 == 0xfffffffd.toInt()) {
            return ShoppingOrderStatus(
                order = order ?: throw Util.missingProperty("order", "order", reader),
                orderItems = orderItems as List<ShoppingOrderItem>,
                payLink = payLink ?: throw Util.missingProperty("payLink", "payLink", reader)
            )
        } else {
            // The synthetic defaults constructor is looked up by reflection once and kept in the
            // volatile field for later calls.
            val localConstructor: Constructor<ShoppingOrderStatus> = this.constructorRef ?:
                ShoppingOrderStatus::class.java.getDeclaredConstructor(ShoppingOrder::class.java,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // orderItems goes in as null and is replaced by its default because its mask bit is
            // still set; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                order ?: throw Util.missingProperty("order", "order", reader),
                orderItems,
                payLink ?: throw Util.missingProperty("payLink", "payLink", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ShoppingOrderStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        shoppingOrderAdapter.toJson(writer, value_.order)
        writer.name("orderItems")
        listOfShoppingOrderItemAdapter.toJson(writer, value_.orderItems)
        writer.name("payLink")
        stringAdapter.toJson(writer, value_.payLink)
        writer.endObject()
    }
}
