/*
 * Holds a user's account data, read from JSON by a Moshi-generated adapter (with `@AsBoolean`
 * fields and a renamed "homescreen" key). It travels between Android components as a `Parcelable`.
 * `writeToParcel` and `Creator.createFromParcel` are written by hand and must handle fields in
 * exactly the same order. Each nullable non-string field is preceded by a 0/1 presence int, and
 * the profiles list is preceded by its size.
 */
package cz.garrolix.android.entities.userinfo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.Time
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import cz.garrolix.android.entities.profile.Profile
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class UserInfo(
        val login:String?,
        @AsBoolean val active: Boolean = false,
        val activeTo:Time?,
        val email:String?,
        val id:Long?,
        val fullName:String?,
        val device:Device?,
        val partner:Partner?,
        val drm:Drm?,
        @JvmField val services: Services = Services(),
        @AsBoolean @Json(name = "homescreen")
        val isHomeScreenEnabled: Boolean = false,
        val activeProfileId:Long?,
        val profiles: List<Profile> = emptyList(),
        val alert: Alert?
) : Parcelable {

    /**
     * Returns the first non-empty value among email, then login, then the literal "unknown". An
     * empty string is skipped just like null, so email "" with login "bob" yields "bob".
     */
    val accountName : String
        get() {
            var name = email
            if (name.isNullOrEmpty()) {
                name = login
            }
            if (name.isNullOrEmpty()) {
                name = "unknown"
            }
            return name
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(login)
        // Booleans are stored as ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (active) 1 else 0)
        // Writes 0 for null, or 1 followed by the value. `createFromParcel` reads the flag first
        // and only reads the value when the flag is non-zero.
        if (activeTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activeTo.writeToParcel(parcel, flags)
        }
        parcel.writeString(email)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(fullName)
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device.writeToParcel(parcel, flags)
        }
        if (partner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            partner.writeToParcel(parcel, flags)
        }
        if (drm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            drm.writeToParcel(parcel, flags)
        }
        // Written with no presence flag because `services` is non-null. The reader builds it
        // directly through `parcelableCreator<Services>()`.
        services.writeToParcel(parcel, flags)
        parcel.writeInt(if (isHomeScreenEnabled) 1 else 0)
        if (activeProfileId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(activeProfileId)
        }
        // The count must come before the items: the reader uses it to know how many profiles to
        // read.
        parcel.writeInt(profiles.size)
        profiles.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (alert == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            alert.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Arguments are evaluated left to right, so each read consumes the parcel in the same order
     * `writeToParcel` produced it. Adding or moving a field requires the same change on both
     * sides. Every constructor argument is passed, so JSON defaults play no part here.
     */
    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcelableCreator<Time>().createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Device.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Partner.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Drm.CREATOR.createFromParcel(parcel),
                    parcelableCreator<Services>().createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    mutableListOf<Profile>().apply {
                        // Reads the count written before the profiles. A count of 0 yields an
                        // empty list.
                        repeat(parcel.readInt()) {
                            add(Profile.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else Alert.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

}
