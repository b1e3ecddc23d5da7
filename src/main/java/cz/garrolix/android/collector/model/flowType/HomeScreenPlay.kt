/*
 * Data record whose JSON keys are the snake_case names given by @Json, mapped onto camelCase
 * properties; all five properties are non-null and have no defaults.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeScreenPlay(
    @Json(name = "category_id") val categoryId: String,
    @Json(name = "play_action") val playAction: String,
    @Json(name = "event_position") val eventPosition: Int,
    @Json(name = "event_id") val eventId: String,
    @Json(name = "category_position") val categoryPosition: Int,
)
