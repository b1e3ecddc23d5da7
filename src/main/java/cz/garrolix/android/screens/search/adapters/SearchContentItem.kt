/*
 * Holds the row model for the search list. A section Title and a content Item share an id and a
 * title, and the data-class equality of each type drives the adapter's diffing.
 */
package cz.garrolix.android.screens.search.adapters

import cz.garrolix.android.entities.content.Content

sealed class SearchContentItem(
    open val id: String,
    open val title: String
) {
    data class Title(
        override val id: String,
        override val title: String
    ): SearchContentItem(id, title)

    /**
     * isChannel chooses the channel layout, which shows timeRange, while other items use the
     * poster layout, which shows duration.
     */
    data class Item(
        override val id: String,
        override val title: String,
        val content: Content,
        val isChannel: Boolean,
        val timeRange: String?,
        val duration: String?
    ): SearchContentItem(id, title)
}
