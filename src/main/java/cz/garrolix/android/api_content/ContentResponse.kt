package cz.garrolix.android.api_content

import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.SearchContent
import cz.garrolix.android.entities.content.SearchSuggestions

/**
 * The data object of a content API reply; each query fills the root field it asked for.
 */
@JsonClass(generateAdapter = true)
data class ContentResponse(
    val content: Content? = null,
    val contentList: List<Content>? = null,
    val searchSuggestions: SearchSuggestions? = null,
    val searchContent: SearchContent? = null,
)
