/*
 * Holds an alert's label, type and optional button list, and can be flattened into an Android
 * Parcel and rebuilt from it. writeToParcel and Creator.createFromParcel must keep the same field
 * order.
 */
package cz.garrolix.android.entities.userinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Alert(
    val buttons: List<AlertButton>?,
    val label: String?,
    val type: String?
): Parcelable {

    class Creator: Parcelable.Creator<Alert> {

        override fun createFromParcel(parcel: Parcel): Alert {
            // Reads the presence flag, then the count, then each button, mirroring writeToParcel.
            // An empty list (flag 1, count 0) comes back empty, not null.
            val buttons = if (parcel.readInt()==0) null else (0 until parcel.readInt()).map {
                AlertButton.CREATOR.createFromParcel(parcel)
            }
            return Alert(buttons, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<Alert>(size)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Alert> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (buttons==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            buttons.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(label)
        parcel.writeString(type)
    }

}
