/*
 * Gives each button style a main color and an inner color, and picks between them based on
 * transparency and enabled state.
 */
package com.garrolix.android.components

import androidx.compose.ui.graphics.Color
import theme.error500
import theme.error600
import theme.gray700
import theme.success500
import theme.success600
import theme.white

sealed class PrimaryButtonColor(
    open val mainColor: Color,
    val transparentInnerColor: Color
) {

    /**
     * Uses the caller's color for both roles, so transparent inner content matches the filled
     * background color.
     */
    data class Primary(override val mainColor: Color) : PrimaryButtonColor(
        mainColor = mainColor,
        transparentInnerColor = mainColor
    )

    data object Secondary : PrimaryButtonColor(
        mainColor = gray700,
        transparentInnerColor = white
    )

    data object Confirm : PrimaryButtonColor(
        mainColor = success600,
        transparentInnerColor = success500
    )

    data object Destructive : PrimaryButtonColor(
        mainColor = error600,
        transparentInnerColor = error500
    )

    fun getBackgroundColor(isTransparent: Boolean) = if (isTransparent) Color.Transparent else mainColor
    /**
     * Filled buttons use white inner content and transparent ones use transparentInnerColor.
     * Disabled drops either to 40% alpha, so a transparent, disabled Confirm gives success500 at
     * alpha 0.4.
     */
    fun getInnerColor(isTransparent: Boolean, isEnabled: Boolean): Color {
        return if (isTransparent) {
            if (isEnabled) transparentInnerColor
            else transparentInnerColor.copy(alpha = 0.4f)
        } else {
            if (isEnabled) white
            else white.copy(alpha = 0.4f)
        }
    }
}
