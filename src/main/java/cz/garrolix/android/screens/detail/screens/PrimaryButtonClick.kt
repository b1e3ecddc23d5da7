/*
 * Adapts a primary button into a no-argument callback that forwards to click().
 */
package cz.garrolix.android.screens.detail.screens

import cz.garrolix.android.screens.detail_old.buttons.DetailButton

class PrimaryButtonClick(private val button: DetailButton.ContentPrimaryButton) : () -> Unit {

    override fun invoke() {
        button.click()
    }

}
