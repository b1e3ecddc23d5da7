/*
 * Classification of a UserAccountException: the two account states matched by error code, or
 * OTHER.
 */
package cz.garrolix.androidapi.exception

enum class UserAccountExceptionType {
    INACTIVE,
    DISABLED,
    OTHER
}
