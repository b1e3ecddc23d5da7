/*
 * Immutable data class describing one ad for playback: its start time, media URL, duration in
 * milliseconds, skip settings, click target and tracking events. Nullable fields may be absent.
 */
package cz.garrolix.android.vast.model

import cz.garrolix.android.entities.playable.VastClientAdType
import org.joda.time.DateTime

data class VastClientAd(
    val id: String,
    val title: String,
    val startTime: DateTime,
    val mediaUrl: String,
    val durationMs: Long,
    val skippable: Boolean,
    val skippableAfterMs: Long?,
    val skipAllAfterSkipButton: Boolean,
    val clickUrl: String?,
    val events: List<VastEvent>,
    val type: VastClientAdType,
    val akaCode: String?,
    val adCategory: Int?
)
