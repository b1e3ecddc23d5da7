/*
 * Holds the fields a request is signed with and derives from them both the text to sign and the
 * unsigned parameters.
 */
package cz.garrolix.androidapi.util.signing

/**
 * Data class that stores data needed for signing.
 */
data class DataToSign(
        val deviceType: String,
        val appId: String,
        val appVersion: String,
        val requestTimestamp: String,
        val payload: String? = null
) {

    /**
     * Fields are joined with no separator and a null payload is dropped, so "a", "b", "1.0",
     * "1700" gives "ab1.01700".
     */
    val stringToSign = listOfNotNull(
            deviceType,
            appId,
            appVersion,
            requestTimestamp,
            payload
    ).joinToString("")

    /**
     * The payload is signed but never sent as a parameter here.
     */
    val paramMap = mapOf(
            "deviceType" to deviceType,
            "appId" to appId,
            "appVersion" to appVersion,
            "requestTimestamp" to requestTimestamp
    )
}
