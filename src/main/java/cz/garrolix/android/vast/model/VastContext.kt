/*
 * Value holder of optional identifiers and titles; every field may be null.
 */
package cz.garrolix.android.vast.model

data class VastContext (
    val crossId: String?,
    val channelId: String?,
    val program: String?,
    val title: String?
)
