/*
 * Holds a playlist's channels, which default to empty when the JSON omits them.
 */
package cz.garrolix.android.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Playlist (val channels: List<cz.garrolix.android.entities.playbase.Channel> = emptyList())
