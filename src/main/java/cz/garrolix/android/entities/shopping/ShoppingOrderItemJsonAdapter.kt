/*
 * Converts ShoppingOrderItem to and from JSON with Moshi, handing each field to a per-type adapter
 * that is obtained once in the constructor. fromJson collects fields into nullable locals as keys
 * arrive in any order, then builds the item. It rejects a missing or null id, name, quantity or
 * type, and lets sumPrice and service be null or absent. toJson names all six keys in a fixed
 * order.
 */
package cz.garrolix.android.entities.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi JSON adapter for ShoppingOrderItem
class ShoppingOrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingOrderItem>() {

	/**
	 * Each name's position in this list is the index selectName returns, so the order must match
	 * the when branches in fromJson.
	 */
	private val options = JsonReader.Options.of("id", "name", "quantity", "sumPrice", "type", "service")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
	private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "quantity")
	private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "sumPrice")
	private val typeAdapter: JsonAdapter<ShoppingOrderItem.Type> = moshi.adapter(ShoppingOrderItem.Type::class.java, emptySet(), "type")
	/**
	 * javaObjectType asks for the boxed Long, whose adapter can yield null, unlike the primitive
	 * adapter used for id.
	 */
	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "service")

	override fun fromJson(reader: JsonReader): ShoppingOrderItem {
		var id: Long? = null
		var name: String? = null
		var quantity: Double? = null
		var sumPrice: Price? = null
		var type: ShoppingOrderItem.Type? = null
		var service: Long? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// Unknown keys give -1 and are skipped together with their values, so extra fields are
			// ignored.
			when (reader.selectName(options)) {
				// An explicit null for a required field fails at once rather than waiting for the
				// final check.
				0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
				2 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
				3 -> sumPrice = nullablePriceAdapter.fromJson(reader)
				4 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
				5 -> service = nullableLongAdapter.fromJson(reader)
				-1 -> { reader.skipName(); reader.skipValue() }
			}
		}
		reader.endObject()

		// Required keys that were never seen are still null here and throw, while an absent
		// sumPrice or service simply stays null.
		return ShoppingOrderItem(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				name = name ?: throw Util.missingProperty("name", "name", reader),
				quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
				sumPrice = sumPrice,
				type = type ?: throw Util.missingProperty("type", "type", reader),
				service = service
		)
	}

	override fun toJson(writer: JsonWriter, value_: ShoppingOrderItem?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("id")
		longAdapter.toJson(writer, value_.id)
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("quantity")
		doubleAdapter.toJson(writer, value_.quantity)
		writer.name("sumPrice")
		nullablePriceAdapter.toJson(writer, value_.sumPrice)
		writer.name("type")
		typeAdapter.toJson(writer, value_.type)
		writer.name("service")
		nullableLongAdapter.toJson(writer, value_.service)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(ShoppingOrderItem)"
}
