/*
 * Holds the list of ProfileType values read from JSON key types.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.profile.ProfileType

@JsonClass(generateAdapter = true)
class UserProfileTypesResponse(
    val types: List<ProfileType>
)
