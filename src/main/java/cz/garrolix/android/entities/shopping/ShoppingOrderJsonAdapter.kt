/*
 * Converts ShoppingOrder to and from JSON with Moshi, reading keys in any order into nullable
 * locals and then building the order. id, canEdit and canCancel must be present and non-null,
 * while recurrence and price may be null or missing. toJson names all five keys in a fixed order.
 */
package cz.garrolix.android.entities.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi JSON adapter for ShoppingOrder
class ShoppingOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppingOrder>() {

	/**
	 * The indexes here are what selectName returns, and they must line up with the when branches
	 * below.
	 */
	private val options = JsonReader.Options.of("id", "canEdit", "canCancel", "recurrence", "price")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
	/**
	 * Shared by both canEdit and canCancel.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canEdit")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "recurrence")
	private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "price")

	override fun fromJson(reader: JsonReader): ShoppingOrder {
		var id: Long? = null
		var canEdit: Boolean? = null
		var canCancel: Boolean? = null
		var recurrence: String? = null
		var price: Price? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// A key repeated in the input overwrites the earlier value, so the last one wins, and
			// unknown keys map to -1 and are skipped.
			when (reader.selectName(options)) {
				0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				1 -> canEdit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEdit", "canEdit", reader)
				2 -> canCancel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canCancel", "canCancel", reader)
				3 -> recurrence = nullableStringAdapter.fromJson(reader)
				4 -> price = nullablePriceAdapter.fromJson(reader)
				-1 -> { reader.skipName(); reader.skipValue() }
			}
		}
		reader.endObject()

		// These Elvis throws catch required keys that never appeared; e.g. {"id":1,"canEdit":true}
		// fails on canCancel.
		return ShoppingOrder(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				canEdit = canEdit ?: throw Util.missingProperty("canEdit", "canEdit", reader),
				canCancel = canCancel ?: throw Util.missingProperty("canCancel", "canCancel", reader),
				recurrence = recurrence,
				price = price
		)
	}

	override fun toJson(writer: JsonWriter, value_: ShoppingOrder?) {
		// A null order is refused here, so callers who want null output wrap this adapter with
		// nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("id")
		longAdapter.toJson(writer, value_.id)
		writer.name("canEdit")
		booleanAdapter.toJson(writer, value_.canEdit)
		writer.name("canCancel")
		booleanAdapter.toJson(writer, value_.canCancel)
		writer.name("recurrence")
		nullableStringAdapter.toJson(writer, value_.recurrence)
		writer.name("price")
		nullablePriceAdapter.toJson(writer, value_.price)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(ShoppingOrder)"
}
