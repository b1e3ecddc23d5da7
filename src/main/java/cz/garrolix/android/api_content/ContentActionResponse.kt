/*
 * Payload holding one required ContentDoAction, read from the doAction key.
 */
package cz.garrolix.android.api_content

import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.content.ContentDoAction

@JsonClass(generateAdapter = true)
data class ContentActionResponse(
    val doAction: ContentDoAction
) {
}
