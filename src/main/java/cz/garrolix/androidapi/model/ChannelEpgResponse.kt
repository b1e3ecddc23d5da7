/*
 * Holds the list of Program events, empty when the JSON lacks them.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.playbase.Program

@JsonClass(generateAdapter = true)
data class ChannelEpgResponse(
    val events: MutableList<Program> = ArrayList()
)
