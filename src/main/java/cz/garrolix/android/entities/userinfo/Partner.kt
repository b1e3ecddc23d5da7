/*
 * Holds partner details: nullable strings plus a nullable isDemo flag annotated with AsBoolean. It
 * is marked for a generated Moshi adapter and implements Parcelable by hand, writing and reading
 * fields in declaration order.
 */
package cz.garrolix.android.entities.userinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean

@JsonClass(generateAdapter = true)
data class Partner(
    val name: String? = null,
    val website: String? = null,
    val logo: String? = null,
    val appLogo: String? = null,
    val contact: String? = null,
    @AsBoolean
    val isDemo: Boolean? = null,
    val demoMessage: String? = null): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(website)
        parcel.writeString(logo)
        parcel.writeString(appLogo)
        parcel.writeString(contact)
        // isDemo is written as a presence int followed by a value int: null gives 0, true gives 1
        // then 1, and false gives 1 then 0.
        isDemo?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(demoMessage)
    }

    companion object CREATOR : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel) = Partner(
                name = parcel.readString(),
                website = parcel.readString(),
                logo = parcel.readString(),
                appLogo = parcel.readString(),
                contact = parcel.readString(),
                isDemo = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                demoMessage = parcel.readString()
        )

        override fun newArray(size: Int): Array<Partner?> = arrayOfNulls(size)
    }
}
