/*
 * Composable item that passes the list of secondary buttons unchanged to SecondaryButtonsList to
 * render.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.runtime.Composable
import cz.garrolix.android.screens.detail_old.buttons.DetailButton

@Composable
internal fun DetailScreenSecondaryButtonsItem(secondaryButtons: List<DetailButton.ContentSecondaryButton>) {
    SecondaryButtonsList(
        buttons = secondaryButtons
    )
}
