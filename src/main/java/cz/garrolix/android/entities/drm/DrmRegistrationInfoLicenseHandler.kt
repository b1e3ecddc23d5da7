/*
 * Holds two required strings, requestEncoding and responseEncoding, decoded from licenseHandler
 * inside DrmRegistrationInfo JSON.
 */
package cz.garrolix.android.entities.drm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrmRegistrationInfoLicenseHandler(
    @Json(name = "requestEncoding")
    val requestEncoding: String,

    @Json(name = "responseEncoding")
    val responseEncoding: String)
