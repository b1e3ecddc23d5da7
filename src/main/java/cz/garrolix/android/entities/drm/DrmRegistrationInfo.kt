/*
 * Holds DRM registration settings read from JSON. licenseUrl and licenseHandler are non-null and
 * required, while the other six fields may be absent or null, as its generated adapter enforces.
 */
package cz.garrolix.android.entities.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrmRegistrationInfo(
    @Json(name = "licenseUrl")
    val licenseUrl: String,

    @Json(name = "certificateUrl")
    val certificateUrl: String?,

    @Json(name = "heartbeatUrl")
    val heartbeatUrl: String?,

    @Json(name = "heartbeatInterval")
    val heartbeatInterval: Int?,

    @Json(name = "stopUrl")
    val stopUrl: String?,

    @Json(name = "type")
    val type: String?,

    @Json(name = "handler")
    val handler: String?,

    @Json(name = "licenseHandler")
    val licenseHandler: DrmRegistrationInfoLicenseHandler)
