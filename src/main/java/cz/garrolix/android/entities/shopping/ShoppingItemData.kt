/*
 * Carries a shopping item's name, description and nested content, and writes them to an Android
 * Parcel in a fixed order. The companion CREATOR reads them back in that same order and hands the
 * nested part to ShoppingItemDataContent.
 */
package cz.garrolix.android.entities.shopping

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingItemData(val name: String, val description: String, val content: ShoppingItemDataContent): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(description)
        content.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ShoppingItemData> {
        /**
         * Both string slots must be non-null, or the !! throws a NullPointerException before the
         * content is read.
         */
        override fun createFromParcel(parcel: Parcel): ShoppingItemData = ShoppingItemData(
            parcel.readString()!!,
            parcel.readString()!!,
            ShoppingItemDataContent.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ShoppingItemData?> = arrayOfNulls(size)
    }
}
