/*
 * Holds EPG programs grouped by channel key, with each key mapping to a list of Program.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.playbase.Program

@JsonClass(generateAdapter = true)
data class EpgResponse(
    val channels: Map<String, List<Program>>
)
