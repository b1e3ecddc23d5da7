/*
 * Maps a JSON response whose status is read as a Boolean through AsBoolean, along with optional
 * error and errorMsg strings.
 */
package cz.garrolix.android.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.AsBoolean

@JsonClass(generateAdapter = true)
data class Status(
        @Json(name = "status") @AsBoolean val isSuccess: Boolean,
        val error: String?,
        @Json(name = "errorMsg") val errorDetail: String?
)
