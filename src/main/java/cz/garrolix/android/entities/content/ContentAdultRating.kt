/*
 * Holds a content's adult rating and implements Parcelable by hand so it can be passed through
 * Android parcels. writeToParcel and CREATOR.createFromParcel must agree on field order and on
 * framing. Each nullable non-string field is preceded by an int that is 0 for null and 1 for
 * present, while strings are written directly through writeString.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Content adult rating data.
 *
 * @property [title] Adult rating title.
 * @property [description] Adult rating description.
 * @property [age] Age for which adult rating applies.
 * @property [icon] Adult rating icon.
 * @property [obsolete_forAdult] Available only for AppApi Bridge.
 */
@JsonClass(generateAdapter = true)
data class ContentAdultRating(
        val title: String?,
        val description: String?,
        val age: Int?,
        val icon: ContentPicture?,
        @Deprecated(message = "Available only for AppApi Bridge.")
        val obsolete_forAdult: Boolean?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeString(this.description)
        // For example, age 18 writes 1 then 18, and a null age writes only 0.
        if (this.age == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.age)
        }
        if (this.icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The icon's fields are written inline at this position, so reading must call
            // ContentPicture.CREATOR at the same point.
            this.icon.writeToParcel(out, flags)
        }
        if (this.obsolete_forAdult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, after its presence
            // flag.
            out.writeInt(if (this.obsolete_forAdult) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentAdultRating> {
        override fun createFromParcel(parcel: Parcel): ContentAdultRating {
            val title = parcel.readString()
            val description = parcel.readString()
            // The flag int is read first, and the value int is read only when the flag is nonzero,
            // mirroring writeToParcel.
            val age = if (parcel.readInt() == 0) null else parcel.readInt()
            val icon = if (parcel.readInt() == 0) null else ContentPicture.CREATOR.createFromParcel(parcel)
            val forAdult = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            // Arguments are positional, so they must follow the constructor order: title,
            // description, age, icon, obsolete_forAdult.
            return ContentAdultRating(title, description, age, icon, forAdult)
        }

        override fun newArray(size: Int): Array<ContentAdultRating?> {
            return arrayOfNulls(size)
        }
    }

}
