/*
 * Lists the stream kinds, parsed from JSON by their lowercase names. toString returns a separate
 * short value, so HLS prints "m3u8".
 */
package cz.garrolix.android.entities.playbase

import com.squareup.moshi.Json
import cz.garrolix.android.entities.adapter.moshi.FallbackEnum

@FallbackEnum(name = "OTHER")
enum class StreamType(private val value: String) {
    @Json(name = "hls") HLS("m3u8"),
    @Json(name = "progressive") PROGRESSIVE("vlc"),
    @Json(name = "dash") DASH("mpd"),
    @Json(name = "other") OTHER("other");

    override fun toString() = value
}
