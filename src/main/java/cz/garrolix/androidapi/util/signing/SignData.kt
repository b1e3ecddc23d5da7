package cz.garrolix.androidapi.util.signing

/**
 * Signing data that are needed for creating [DataToSign].
 */
data class SignData(val appId: String, val appVersion: String)
