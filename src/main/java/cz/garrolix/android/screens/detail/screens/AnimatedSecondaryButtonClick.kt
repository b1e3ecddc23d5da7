/*
 * Adapts a secondary button into a no-argument callback forwarding each call to click().
 */
package cz.garrolix.android.screens.detail.screens

import cz.garrolix.android.screens.detail_old.buttons.DetailButton

class AnimatedSecondaryButtonClick(private val button: DetailButton.ContentSecondaryButton) :
    () -> Unit {

    override fun invoke() {
        button.click()
    }

}
