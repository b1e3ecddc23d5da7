/*
 * Envelope carrying an optional ContentResponse as data, plus inherited status and error fields.
 */
package cz.garrolix.android.api_content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentDataResponse(
    val data: ContentResponse?,
) : ContentBaseResponse() {
}
