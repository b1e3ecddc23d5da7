/*
 * Data record whose only non-null properties are type, content and position; JsonClass marks it
 * for a Moshi adapter class.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppWatch(
        val action: String?,
        val mode: String?,
        val duration: Long?,
        val reportReason: String?,
        val type: String,
        val content: String,
        val channelEvent: String?,
        val channelEventStart: Long?,
        val position: Long,
        val audioLanguage: String?
)
