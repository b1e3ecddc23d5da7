/*
 * Holds optional callbacks in one singleton: a DeviceLoginError handler and an internal hook that
 * takes two strings and returns one. The extra setter has a JvmName so that it does not clash with
 * the property's generated setter.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.exception.DeviceLoginError

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiHandlers @Inject constructor() {
    var deviceLoginErrorHandler: ((DeviceLoginError) -> Unit)? = null

    @JvmName("updateDeviceLoginErrorHandler")
    fun setDeviceLoginErrorHandler(handler: ((DeviceLoginError) -> Unit)?) {
        deviceLoginErrorHandler = handler
    }
    internal var customResponseBodyHandler: ((String, String) -> String)? = null
}
