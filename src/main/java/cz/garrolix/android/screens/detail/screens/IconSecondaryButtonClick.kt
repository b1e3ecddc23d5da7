/*
 * Click callback for static-icon secondary buttons; each invocation simply forwards to
 * button.click().
 */
package cz.garrolix.android.screens.detail.screens

import cz.garrolix.android.screens.detail_old.buttons.DetailButton

class IconSecondaryButtonClick(private val button: DetailButton.ContentSecondaryButton) :
    () -> Unit {

    override fun invoke() {
        button.click()
    }

}
