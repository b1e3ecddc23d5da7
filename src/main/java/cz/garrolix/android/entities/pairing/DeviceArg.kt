/*
 * Bundles a device with an id, type, title and optional last-activity text.
 */
package cz.garrolix.android.entities.pairing

data class DeviceArg(val id: Long, val type: String, val title: String, val lastActive: String?, val device: Device)
