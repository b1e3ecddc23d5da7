/*
 * Kinds of login entry; MORE_LOGIN_OPTIONS has no LoginOptions counterpart.
 */
package cz.garrolix.android.screens.login.adapter

enum class LoginInputType {
    CREDENTIALS, DEVICE_PAIRING_CODE, PAIRING_BOX, FACEBOOK, GOOGLE, MORE_LOGIN_OPTIONS
}
