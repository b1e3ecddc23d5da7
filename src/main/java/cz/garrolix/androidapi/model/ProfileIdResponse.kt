/*
 * Holds the numeric value carried by the profile JSON key.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProfileIdResponse(
        val profile: Long
)
