/*
 * Renders one secondary button inside a lazy list from an untyped item list. It casts the item,
 * picks the animated-icon composable when one exists and otherwise the static-icon one. Each
 * composable gets a click callback that is remembered per button.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import cz.garrolix.android.components.compose.AnimatedSecondaryButton
import cz.garrolix.android.components.compose.SecondaryButton
import cz.garrolix.android.screens.detail_old.buttons.DetailButton

class SecondaryButtonItem<T>(private val items: List<T>) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        // Every item must be a ContentSecondaryButton, or this cast throws ClassCastException.
        val button = items[i] as DetailButton.ContentSecondaryButton
        val buttonName = button.name.toString()
        val buttonIconAnimated = button.iconAnimated
        val buttonIcon = button.icon
        // animateItemPlacement is an extension on LazyItemScope, so it must run in scope.
        val modifier = scope.run { Modifier.animateItemPlacement() }

        // The order matches SecondaryButtonContentTypeKey, and a button with no icon renders
        // nothing; remember(button) reuses each callback until the button changes.
        if (buttonIconAnimated != null) {
            AnimatedSecondaryButton(
                modifier,
                buttonName,
                buttonIconAnimated,
                remember(button) { AnimatedSecondaryButtonClick(button) }
            )
        } else if (buttonIcon != null) {
            SecondaryButton(
                modifier,
                buttonName,
                buttonIcon,
                remember(button) { IconSecondaryButtonClick(button) }
            )
        }
    }

}
