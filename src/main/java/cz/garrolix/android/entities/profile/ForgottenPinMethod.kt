/*
 * Lists forgotten-PIN methods, each carrying the string id given in its constructor.
 */
package cz.garrolix.android.entities.profile

enum class ForgottenPinMethod(val id: String) {
    EMAIL("email"),
    PASSWORD("password")

}
