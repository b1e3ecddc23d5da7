/*
 * Holds the two optional parts of a shopping item, a channel package and an SVOD entry. Each part
 * is parcelled behind an int presence flag, so the reader knows whether to decode it or substitute
 * null.
 */
package cz.garrolix.android.entities.shopping

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingItemDataContent(
    @Json(name = "package") val channelPackage: ShoppingItemChannelPackage?,
    val svod: ShoppingItemSVOD?
): Parcelable {

    override fun describeContents() = 0

    /**
     * The sequence flag, package, flag, SVOD must match createFromParcel exactly, and a null part
     * writes only its 0 flag. For example, with no package and an SVOD present, the parcel holds
     * 0, then 1, then the SVOD fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (channelPackage == null) 0 else 1)
        channelPackage?.writeToParcel(out, flags)
        out.writeInt(if (svod == null) 0 else 1)
        svod?.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ShoppingItemDataContent> {
        override fun createFromParcel(parcel: Parcel): ShoppingItemDataContent = ShoppingItemDataContent(
            if(parcel.readInt() == 0) null else ShoppingItemChannelPackage.CREATOR.createFromParcel(parcel),
            if(parcel.readInt() == 0) null else ShoppingItemSVOD.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ShoppingItemDataContent?> = arrayOfNulls(size)
    }
}
