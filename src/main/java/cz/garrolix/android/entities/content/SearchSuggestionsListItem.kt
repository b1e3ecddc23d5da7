/*
 * Search suggestion entry for Moshi, with optional text and flag fields.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestionsListItem(
    val text: String? = null,
    val flag: SearchSuggestionsFlag? = null
)
