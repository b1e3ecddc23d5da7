/*
 * Holds everything one channel row shows: the channel, its current program, progress, time range,
 * active and locked flags, plus the tap and long-press callbacks. Equality and hashing use only
 * progress, time range and the two flags, so the callbacks created on each refresh never make an
 * item unequal.
 */
package cz.garrolix.android.screens.channels.adapters

import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program

data class ChannelItem(
    val channel: Channel,
    val program: Program?,
    val currentProgress: Int?,
    val timeRange: String?,
    val isActive: Boolean,
    val isCensored: Boolean,
    val shortAction: (Channel) -> Unit,
    val longAction: (Channel) -> Boolean,
) {
    // Only the displayed state takes part in equality; channel, program and actions are left out.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChannelItem

        if (currentProgress != other.currentProgress) return false
        if (timeRange != other.timeRange) return false
        if (isActive != other.isActive) return false
        return isCensored == other.isCensored
    }

    override fun hashCode(): Int {
        // The hash uses the same four fields as equals, keeping equal items' hashes equal; a null
        // progress counts as 0.
        var result = currentProgress ?: 0
        result = 31 * result + (timeRange?.hashCode() ?: 0)
        result = 31 * result + isActive.hashCode()
        result = 31 * result + isCensored.hashCode()
        return result
    }
}
