package cz.garrolix.android.entities.profile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A picture that a profile can take as its icon.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileAvatar(val id: Long, val url: String?) : Parcelable
