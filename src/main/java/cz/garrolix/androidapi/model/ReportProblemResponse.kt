/*
 * The JSON key continue feeds continueLogging, a name usable in Kotlin; a missing key leaves it
 * false.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.AsBoolean

@JsonClass(generateAdapter = true)
class ReportProblemResponse(
        @AsBoolean @Json(name = "continue") val continueLogging: Boolean = false
)
