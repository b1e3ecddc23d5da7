package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonClass

/**
 * Suggestions
 *
 * @property suggestionId   Suggestion identifier
 * @property list           List of suggestions
 */
@JsonClass(generateAdapter = true)
data class SearchSuggestions(
    val suggestionId: String? = null,
    val list: List<SearchSuggestionsListItem>? = null
)
