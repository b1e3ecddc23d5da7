/*
 * Holds the device id and password for a new login.
 */
package cz.garrolix.android.activity

data class NewLoginData(
    val deviceId: String,
    val password: String,
)
