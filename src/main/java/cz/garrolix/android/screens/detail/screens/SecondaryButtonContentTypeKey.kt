/*
 * Sorts secondary buttons into content types: 0 for an animated icon, 1 for a static icon, -1 for
 * neither; a button with both gets 0.
 */
package cz.garrolix.android.screens.detail.screens

import cz.garrolix.android.screens.detail_old.buttons.DetailButton

object SecondaryButtonContentTypeKey : (DetailButton.ContentSecondaryButton) -> Int {

    override fun invoke(button: DetailButton.ContentSecondaryButton) = when {
        button.iconAnimated != null -> 0
        button.icon != null -> 1
        else -> -1
    }

}
