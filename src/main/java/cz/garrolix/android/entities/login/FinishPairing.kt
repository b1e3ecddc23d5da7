/*
 * JSON payload with a device id, a password and an optional user login that defaults to null.
 */
package cz.garrolix.android.entities.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinishPairing(
    val deviceId: String,
    val password: String,
    val userLogin: String? = null
)
