/*
 * Composable item that renders the given Content by delegating to Header.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.runtime.Composable
import cz.garrolix.android.entities.content.Content

@Composable
internal fun DetailScreenHeaderItem(data: Content) {
    Header(data)
}
