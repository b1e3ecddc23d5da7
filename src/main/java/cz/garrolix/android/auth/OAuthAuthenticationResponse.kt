/*
 * Pairs an authentication outcome status with credentials, which default to null when omitted.
 */
package cz.garrolix.android.auth

data class OAuthAuthenticationResponse (
    val status: Status,
    val credentials: OAuthCredentials? = null)
{

    enum class Status {
        SUCCESS,
        CANCELLED,
        AUTHENTICATION_ERROR,
        PERMISSIONS_ERROR
    }

}
