/*
 * Records a clicked suggestion: two required ids, an integer position and a Long time to action,
 * with snake_case JSON keys.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionClick(
    @Json(name = "suggestion_id") val suggestionId: String,
    @Json(name = "result_id") val resultId: String,
    val position: Int,
    @Json(name = "time_to_action") val timeToAction: Long
)
