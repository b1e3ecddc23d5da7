package cz.garrolix.androidapi.model

/**
 * Reply to a device login; the session id arrives under the JSON name PHPSESSID (see
 * DeviceLoginResponseJsonAdapter) and is sent back as that URL parameter on authorised calls.
 */
data class DeviceLoginResponse(
    val sessionId: String
)
