/*
 * Holds an optional recommendation ID that Moshi can map from JSON and that travels in an Android
 * Parcel as a single string.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentRecommendationMeta(
  val recommID: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(recommID)
  }

  companion object CREATOR : Parcelable.Creator<ContentRecommendationMeta> {
    /**
     * Reads back the one string that writeToParcel wrote, so a null ID round-trips as null.
     */
    override fun createFromParcel(parcel: Parcel) = ContentRecommendationMeta(parcel.readString())
    override fun newArray(size: Int) = arrayOfNulls<ContentRecommendationMeta>(size)
  }
}
