package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonClass

/**
 * Search content
 *
 * @property searchId       search identifier
 * @property categories     list of categories
 */
@JsonClass(generateAdapter = true)
data class SearchContent(
    val searchId: String? = null,
    val categories: List<Content>? = null
)
