/*
 * Keys a secondary button solely by its computeContentUniqueIdentifier(), independent of its
 * position in the list.
 */
package cz.garrolix.android.screens.detail.screens

import cz.garrolix.android.screens.detail_old.buttons.DetailButton

object SecondaryButtonUniqueIdKey : (DetailButton.ContentSecondaryButton) -> Any? {

    override fun invoke(it: DetailButton.ContentSecondaryButton) =
        it.computeContentUniqueIdentifier()

}
