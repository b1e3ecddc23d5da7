/*
 * Keys a primary button by computeContentUniqueIdentifier() alone; the index argument is accepted
 * but ignored.
 */
package cz.garrolix.android.screens.detail.screens

import cz.garrolix.android.screens.detail_old.buttons.DetailButton

object PrimaryButtonUniqueIdKey : (Int, DetailButton.ContentPrimaryButton) -> Any? {

    override fun invoke(i: Int, item: DetailButton.ContentPrimaryButton) =
        item.computeContentUniqueIdentifier()

}
