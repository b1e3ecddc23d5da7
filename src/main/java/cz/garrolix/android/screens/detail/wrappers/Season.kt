/*
 * Pairs the chosen season's content item with the list of its episode contents.
 */
package cz.garrolix.android.screens.detail.wrappers

import cz.garrolix.android.entities.content.Content

data class Season(
        val selectedSeason: Content,
        val episodes: List<Content>
)
