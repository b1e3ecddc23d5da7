/*
 * Carries the server's device-limit error details, including a device list, as a throwable; the
 * message falls back to the superclass value when error is null.
 */
package cz.garrolix.androidapi.exception

import cz.garrolix.android.entities.pairing.Device

data class DeviceLimitReachedException(
        val error: String?,
        val errorMsg: String?,
        val deviceId: Long?,
        val deviceType: String?,
        val devices: List<Device>?
): Exception() {

        override val message: String?
                get() = error ?: super.message
}
