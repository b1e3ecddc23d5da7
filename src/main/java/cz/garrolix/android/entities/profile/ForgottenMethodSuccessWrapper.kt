/*
 * Pairs the chosen forgotten-PIN method with its response, which may be absent.
 */
package cz.garrolix.android.entities.profile

data class ForgottenMethodSuccessWrapper(val method: ForgottenPinMethod, val response: ForgottenPinResponse?)
