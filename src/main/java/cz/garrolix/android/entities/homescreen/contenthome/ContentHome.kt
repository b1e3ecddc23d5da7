/*
 * Holds the home screen's channel list and carries it through an Android Parcel. writeToParcel
 * writes the channel count and then each channel's fields inline. CREATOR reads that count back
 * and rebuilds that many channels through ContentHomeChannel.CREATOR, so both sides must keep the
 * same order.
 */
package cz.garrolix.android.entities.homescreen.contenthome

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentHome(
    val channels: List<ContentHomeChannel> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channels.size)
        channels.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ContentHome> {
        override fun createFromParcel(parcel: Parcel) = ContentHome(
            parcel.let {
                // An empty list writes 0, so repeat runs zero times and an empty list comes back.
                val size = it.readInt()
                mutableListOf<ContentHomeChannel>().apply {
                    repeat(size) {
                        add(ContentHomeChannel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )
        override fun newArray(size: Int) = arrayOfNulls<ContentHome>(size)
    }
}
