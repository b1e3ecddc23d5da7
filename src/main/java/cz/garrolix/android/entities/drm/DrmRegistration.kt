/*
 * Wraps one DrmRegistrationInfo under the required JSON key "info", with a generated Moshi
 * adapter.
 */
package cz.garrolix.android.entities.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrmRegistration(
    @Json(name = "info")
    val info: DrmRegistrationInfo)
