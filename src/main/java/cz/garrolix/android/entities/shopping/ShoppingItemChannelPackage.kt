/*
 * Holds a named map of channels and writes it into an Android Parcel by hand: the name, the entry
 * count, then each key followed by that channel's own parcel data. Creator reads these back in
 * exactly that order, so any change to writeToParcel must be mirrored there.
 */
package cz.garrolix.android.entities.shopping

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ShoppingItemChannelPackage(
        val name: String,
        val channels: Map<String, ShoppingItemChannel> = mapOf()) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeInt(channels.size)
            channels.forEach {
                writeString(it.key)
                it.value.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ShoppingItemChannelPackage> {

        override fun createFromParcel(parcel: Parcel): ShoppingItemChannelPackage {
            // A null name in the parcel throws NullPointerException here.
            val name: String = parcel.readString()!!
            val channelsSize: Int = parcel.readInt()
            // LinkedHashMap keeps the parcel's entry order and is presized to the count read just
            // before.
            val channels: MutableMap<String?, ShoppingItemChannel> = LinkedHashMap(channelsSize)
            for (i in 0 until channelsSize) {
                channels[parcel.readString()] = parcelableCreator<ShoppingItemChannel>().createFromParcel(parcel)
            }
            @Suppress("UNCHECKED_CAST")
            return ShoppingItemChannelPackage(name, channels as Map<String, ShoppingItemChannel>)
        }

        override fun newArray(size: Int): Array<ShoppingItemChannelPackage?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ShoppingItemChannelPackage> = Creator()
    }
}
