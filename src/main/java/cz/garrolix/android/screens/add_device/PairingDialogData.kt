/*
 * Carries a freshly paired device's id and type from pairDevice to setDeviceName.
 */
package cz.garrolix.android.screens.add_device

data class PairingDialogData(
    val deviceId: Long,
    val deviceType: String,
)
