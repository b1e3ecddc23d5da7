/*
 * Holds a user's profiles plus two flags that default to false when the JSON omits them.
 */
package cz.garrolix.android.entities.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfilesResponse(
        val profiles: List<Profile>,
        val canCreate: Boolean = false,
        val userPinSet: Boolean = false)
