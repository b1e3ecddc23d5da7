/*
 * Renders the Content at index as a Poster and passes openItem along unchanged. The index must lie
 * within items.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.runtime.Composable
import cz.garrolix.android.entities.content.Content

@Composable
internal fun ContentStripItem(items: List<Content>, index: Int, openItem: (Content) -> Unit) {
    Poster(
        items[index],
        openItem
    )
}
