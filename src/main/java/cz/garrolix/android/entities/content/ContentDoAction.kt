/*
 * Result of a content action: success flag, the action, and invalidated identifiers.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentDoAction(
    val success: Boolean?,
    val action: ContentAction?,
    val invalidated: List<String>?
)
