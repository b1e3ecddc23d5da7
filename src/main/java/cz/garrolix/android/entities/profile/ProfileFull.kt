package cz.garrolix.android.entities.profile

import com.squareup.moshi.JsonClass

/**
 * The API's reply for one profile.
 */
@JsonClass(generateAdapter = true)
data class ProfileFull(val info: Profile)
