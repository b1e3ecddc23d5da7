/*
 * Carries one shopping order and moves it through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order and with the same encoding,
 * and CREATOR publishes the Creator where the Parcelable contract expects to find it.
 */
package cz.garrolix.android.entities.shopping

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ShoppingOrder(
	val id: Long,
	val canEdit: Boolean,
	val canCancel: Boolean,
	val recurrence: String?,
	val price: Price?
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(id)
		// Booleans go as 1 or 0, and any nonzero int reads back as true.
		out.writeInt(if (canEdit) 1 else 0)
		out.writeInt(if (canCancel) 1 else 0)
		out.writeString(recurrence)
		// A 0 or 1 marker says whether a Price body follows, so a null price costs only one int.
		if (price == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			price.writeToParcel(out, flags)
		}
	}

	class Creator : Parcelable.Creator<ShoppingOrder> {
		override fun createFromParcel(parcel: Parcel) = ShoppingOrder(
				id = parcel.readLong(),
				canEdit = parcel.readInt() != 0,
				canCancel = parcel.readInt() != 0,
				recurrence = parcel.readString(),
				price = if (parcel.readInt() == 0) null else parcelableCreator<Price>().createFromParcel(parcel)
		)

		override fun newArray(size: Int) = arrayOfNulls<ShoppingOrder>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ShoppingOrder> = Creator()
	}
}
