/*
 * Describes one line of a shopping order and moves it through an Android Parcel. The write and
 * read paths mirror each other field by field, with an int marker before each nullable value and
 * the enum stored by its constant name.
 */
package cz.garrolix.android.entities.shopping

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ShoppingOrderItem(
	val id: Long,
	val name: String,
	val quantity: Double,
	val sumPrice: Price?,
	val type: Type,
	val service: Long?
) : Parcelable {

	/**
	 * Its single constant is read from the JSON string "service".
	 */
	enum class Type {
		@Json(name = "service") SERVICE
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(id)
		out.writeString(name)
		out.writeDouble(quantity)
		if (sumPrice == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			sumPrice.writeToParcel(out, flags)
		}
		// The constant's name is stored so that Type.valueOf can rebuild it, and an unknown name
		// would throw there.
		out.writeString(type.name)
		if (service == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(service)
		}
	}

	class Creator : Parcelable.Creator<ShoppingOrderItem> {
		/**
		 * name and type are read with !!, so a null string at either position throws instead of
		 * building the item.
		 */
		override fun createFromParcel(parcel: Parcel) = ShoppingOrderItem(
				id = parcel.readLong(),
				name = parcel.readString()!!,
				quantity = parcel.readDouble(),
				sumPrice = if (parcel.readInt() == 0) null else parcelableCreator<Price>().createFromParcel(parcel),
				type = Type.valueOf(parcel.readString()!!),
				service = if (parcel.readInt() == 0) null else parcel.readLong()
		)

		override fun newArray(size: Int) = arrayOfNulls<ShoppingOrderItem>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ShoppingOrderItem> = Creator()
	}
}
