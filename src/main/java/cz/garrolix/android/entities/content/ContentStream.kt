/*
 * Holds the URLs and DRM system identifier of a playable stream, with a Moshi-generated JSON
 * adapter and Parcelable support written by hand.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentStream(
        val url: String?,
        val timedataUrl: String?,
        val vastUrl: String?,
        val drmSystemID: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(timedataUrl)
        out.writeString(vastUrl)
        out.writeString(drmSystemID)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ContentStream> = object : Parcelable.Creator<ContentStream> {

            override fun createFromParcel(src: Parcel) = ContentStream(src)

            override fun newArray(size: Int): Array<ContentStream?> = arrayOfNulls(size)
        }
    }

    /**
     * Arguments evaluate left to right, so the four reads follow the write order in writeToParcel.
     * writeString accepts null, so null fields come back as null.
     */
    private constructor(src: Parcel) : this(src.readString(), src.readString(), src.readString(), src.readString())
}
