/*
 * Shows a description through DetailDescription, with a fixed 3 as its second argument.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.runtime.Composable

@Composable
internal fun DetailScreenDescriptionItem(description: String) {
    DetailDescription(
        description,
        3
    )
}
