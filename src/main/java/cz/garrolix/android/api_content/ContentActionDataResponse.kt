/*
 * Envelope holding an optional action payload plus inherited status and error fields.
 */
package cz.garrolix.android.api_content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentActionDataResponse(
    val data: ContentActionResponse?
) : ContentBaseResponse() {
}
