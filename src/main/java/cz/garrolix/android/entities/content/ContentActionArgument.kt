/*
 * A name/value pair attached to a content action, parsed by Moshi and parcelled as two strings.
 * Top-level functions expose the list lookups as plain functions.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentActionArgument(
    val name: String?,
    val value: String?,
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ContentActionArgument> {
        /**
         * Reads the name and then the value, the same order writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): ContentActionArgument {
            return ContentActionArgument(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContentActionArgument?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }
}

/**
 * Plain function forms of the contentIdValue and actionValue extension properties; each returns
 * the value of the first argument with the matching name, or null.
 */
fun getContentIdValue(arguments: List<ContentActionArgument>) = arguments.contentIdValue
fun getActionValue(arguments: List<ContentActionArgument>) = arguments.actionValue
