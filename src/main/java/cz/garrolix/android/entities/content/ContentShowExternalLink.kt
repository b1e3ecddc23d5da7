/*
 * Holds an external link with an optional icon and rating, flattened into a Parcel. The link goes
 * in as a string; the icon and the rating each go in as a 0 or 1 flag followed by the value when
 * present.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentShowExternalLink(
  val link: String?,
  val icon: ContentPicture?,
  val rating: Int?
): Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(link)
    if (icon == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      icon.writeToParcel(out, flags)
    }
    if (rating == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(rating)
    }
  }

  companion object CREATOR : Parcelable.Creator<ContentShowExternalLink> {
    /**
     * Named arguments are evaluated in the order written, so this reads link, icon and rating in
     * the same order that writeToParcel wrote them.
     */
    override fun createFromParcel(parcel: Parcel) = ContentShowExternalLink(
        link = parcel.readString(),
        icon = if (parcel.readInt() == 0) null else ContentPicture.createFromParcel(parcel),
        rating = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun newArray(size: Int) = arrayOfNulls<ContentShowExternalLink>(size)
  }
}
