package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonClass

/**
 * Suggestions flag
 *
 * @property type     flag type
 */
@JsonClass(generateAdapter = true)
data class SearchSuggestionsFlag(
    val type: SearchSuggestionsFlagType? = null
)
