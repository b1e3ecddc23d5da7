/*
 * Describes a user profile, read from JSON through Moshi's generated adapter and passed between
 * Android components as a Parcelable, with identity based solely on id.
 */
package cz.garrolix.android.entities.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean

@JsonClass(generateAdapter = true)
class Profile(val id: Long, val name: String?, @Json(name = "default") @AsBoolean val isDefault: Boolean,
              val type: String?, val avatarId: Long?, val avatar: String?,
              @AsBoolean val canDelete: Boolean = false,
              val language: String?, @AsBoolean val pinBlock: Boolean = false
): Parcelable {

    /**
     * Two profiles are equal when their ids match, even if names or flags differ; hashCode uses
     * only id to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Profile

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the constructor argument order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(type)
        // Nullable avatarId is written as a presence flag int followed by the long only when
        // present; createFromParcel reads the flag first, 0 meaning null.
        avatarId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(avatar)
        parcel.writeInt(if (canDelete) 1 else 0)
        parcel.writeString(language)
        parcel.writeInt(if (pinBlock) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<Profile> {

        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) { null } else { parcel.readLong() },
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

}
