/*
 * Mutable holder for user name, device id and password, all nullable and defaulting to null.
 */
package cz.garrolix.android.mobile.core.entity

data class User(
    var userName: String? = null,
    var deviceId: String? = null,
    var password: String? = null
)
