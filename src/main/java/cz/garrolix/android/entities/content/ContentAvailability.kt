/*
 * Holds when a content item may be played or reached, plus an optional access problem, and answers
 * playability, recording, reach and lock questions from those values. Every time check needs
 * accessProblem to be null and treats a null bound as open, with inclusive lower bounds and
 * exclusive upper bounds. Instances can be parcelled and read or written as JSON through
 * ContentAvailabilityJsonAdapter.
 */
package cz.garrolix.android.entities.content

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.common.extensions.getSeconds
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playbase.Channel
import kotlinx.parcelize.Parcelize

@Parcelize @JsonClass(generateAdapter = true)
data class ContentAvailability(
    /**
     * Values: parentalAccessRequired, notAllowedCountry, notAllowedNetwork, extraPackageRequired
     */
    val accessProblem: String?,
    /**
     * Timestamp from which content can be played
     */
    val accessFrom: Double?,
    /**
     * Timestamp to which content can be played
     */
    val accessTo: Double?,
    /**
     * Timestamp from which content can be reached
     */
    val reachFrom: Double?,
    /**
     * Timestamp to which content can be reached
     */
    val reachTo: Double?
) : Parcelable {

    /**
     * Takes now in seconds from timeInfo via getSeconds; with accessFrom 100, accessTo 200 and now
     * 200 the result is false, because the upper bound is exclusive.
     */
    fun canBePlayed(timeInfo: TimeInfo): Boolean {
        val now = timeInfo.now.getSeconds()
        return accessProblem == null && (accessFrom == null || accessFrom <= now) && (accessTo == null || accessTo > now)
    }

    fun canBePlayedInFuture(timeInfo: TimeInfo): Boolean {
        val now = timeInfo.now.getSeconds()
        // A null accessFrom gives false here, so content with no start time is never reported as
        // playable later.
        return accessProblem == null && (accessFrom != null && accessFrom > now) && (accessTo == null || accessTo > now) // same as canBePlayed but with accessFrom > now
    }

    fun isExtraPackageRequired(): Boolean {
        return accessProblem == "extraPackageRequired"
    }

    /**
     * Only the end of the access window is checked against the caller's currentTime, so content
     * whose access has not yet started can still count as recordable.
     */
    fun isRecordable(currentTime: Long): Boolean {
        return accessProblem == null && (accessTo == null || accessTo > currentTime)
    }

    /**
     * Applies the same open-null, inclusive-start, exclusive-end rule as canBePlayed, but to the
     * reach window and a caller-supplied time.
     */
    fun isReachable(currentTime: Long): Boolean {
        return accessProblem == null && (reachFrom == null || reachFrom <= currentTime ) && (reachTo == null || reachTo > currentTime)
    }

    fun isParentalRestricted(): Boolean {
        // Uses a substring match rather than equality, and a null accessProblem yields false.
        return accessProblem?.contains("parentalAccessRequired") == true
    }

    fun mapToChannelLockedEnum(): Channel.Locked {
        return when (accessProblem) {
            // An empty string counts as unlocked here, while the time checks above test only for
            // null; unknown values, including extraPackageRequired, fall through to NO_ACCESS.
            null, "" -> Channel.Locked.NONE
            "parentalAccessRequired" -> Channel.Locked.PIN
            "notAllowedCountry", "notAllowedNetwork" -> Channel.Locked.NETWORK_NOT_ALLOWED
            else -> Channel.Locked.NO_ACCESS
        }
    }
}
