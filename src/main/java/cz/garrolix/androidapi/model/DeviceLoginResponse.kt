package cz.garrolix.androidapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reply to a device login; the session id arrives under the JSON name PHPSESSID (see
 * DeviceLoginResponseJsonAdapter) and is sent back as that URL parameter on authorised calls.
 */
@JsonClass(generateAdapter = true)
data class DeviceLoginResponse(
    @Json(name = "PHPSESSID") val sessionId: String
)
