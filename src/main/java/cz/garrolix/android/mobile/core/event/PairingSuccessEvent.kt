/*
 * Holds the user name, password and device id from pairing.
 */
package cz.garrolix.android.mobile.core.event

class PairingSuccessEvent(
    val userName: String,
    val password: String,
    val deviceId: String
)
