/*
 * Pairs a VOD order with a shopping item and makes the pair Parcelable by writing each one as a
 * nested Parcelable. The Creator reads them back in the same order that writeToParcel writes them,
 * so the two must stay in step.
 */
package cz.garrolix.android.mobile.core.entity

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.android.entities.shopping.ShoppingItem
import cz.garrolix.android.entities.vod.VodOrder

data class VodShoppingItem(
    val vodOrder: VodOrder,
    val shoppingItem: ShoppingItem) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(vodOrder, flags)
        out.writeParcelable(shoppingItem, flags)
    }

    class Creator : Parcelable.Creator<VodShoppingItem> {
        override fun createFromParcel(parcel: Parcel): VodShoppingItem {
            // Both reads use this class's class loader. A null read fails the cast to the non-null
            // type.
            return VodShoppingItem(
                parcel.readParcelable<VodOrder>(VodShoppingItem::class.java.classLoader) as VodOrder,
                parcel.readParcelable<ShoppingItem>(VodShoppingItem::class.java.classLoader) as ShoppingItem)
        }

        override fun newArray(size: Int): Array<VodShoppingItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VodShoppingItem> = Creator()
    }
}
