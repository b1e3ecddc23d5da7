/*
 * A mutable record of a stream failure in which every field is nullable, so any subset may be set.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamError(
    var type: String?,
    var mode: String?,
    var content: String?,
    var channelEvent: String?,
    var errorCode: String?,
    var position: Long?
)
