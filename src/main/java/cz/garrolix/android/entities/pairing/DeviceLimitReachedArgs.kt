/*
 * Carries a pairing code, a title, a description and the devices to list.
 */
package cz.garrolix.android.entities.pairing

data class DeviceLimitReachedArgs(val pairingCode: String, val title: String, val description: String, val devices: List<DeviceArg>)
