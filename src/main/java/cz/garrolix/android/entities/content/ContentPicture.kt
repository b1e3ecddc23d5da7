/*
 * Describes a picture by an optional URL and size, both defaulting to null, and serializes it to
 * JSON through Moshi and to a Parcel for passing between Android components.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPicture(val url: String? = null, val size: Int? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so url needs no flag, while size gets a 0 or 1 presence int
        // ahead of its value.
        dest.writeString(url)
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentPicture> {
        override fun createFromParcel(parcel: Parcel): ContentPicture {
            return ContentPicture(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ContentPicture?> {
            return arrayOfNulls(size)
        }
    }
}
