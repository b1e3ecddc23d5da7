/*
 * Maps each login option to the string id that toLoginOption matches against.
 */
package cz.garrolix.android.screens.login.adapter

enum class LoginOptions(val id: String) {
    CREDENTIALS("credentials"),
    DEVICE_PAIRING_CODE("devicePairingCode"),
    PAIRING_BOX("pairingBox"),
    FACEBOOK("facebook"),
    GOOGLE("google")
}
