/*
 * Describes where playback started: a required source and event id, plus optional show,
 * recommendation and channel category ids, mapped to snake_case JSON keys.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourcePlayFlow(
    val source: String,
    @Json(name = "event_id") val eventId: String,
    @Json(name = "show_id") val showId: Long?,
    @Json(name = "recommendation_id") val recommendationId: String?,
    @Json(name = "channel_category_id") val channelCategoryId: String?
)
