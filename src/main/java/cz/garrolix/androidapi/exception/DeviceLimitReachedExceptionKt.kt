/*
 * Turns a parsed DeviceLimitReachedResponse into a DeviceLimitReachedException by copying its five
 * fields one to one; JvmName fixes the class name Java callers see.
 */
@file:JvmName("DeviceLimitReachedExceptionKt")

package cz.garrolix.androidapi.exception

import cz.garrolix.android.entities.pairing.DeviceLimitReachedResponse

fun DeviceLimitReachedResponse.createDeviceLimitReachedException(): DeviceLimitReachedException {
    return DeviceLimitReachedException(
            this.error,
            this.errorMsg,
            this.deviceId,
            this.deviceType,
            this.devices
    )
}
