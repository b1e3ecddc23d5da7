package cz.garrolix.android.entities.content

import com.squareup.moshi.Json
import cz.garrolix.android.entities.adapter.moshi.FallbackEnum

/**
 * Suggestions flag type
 *
 */
@FallbackEnum(name = "DEFAULT")
enum class SearchSuggestionsFlagType {
    /**
     * Popular
     */
    @Json(name = "POPULAR")
    POPULAR,

    /**
     * History
     */
    @Json(name = "HISTORY")
    HISTORY,

    /**
     * Fallback
     */
    DEFAULT
}
