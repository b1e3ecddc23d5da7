/*
 * Holds a toolbar button's click action, drawable resource and accessibility text.
 */
package cz.garrolix.android.screens.add_device.components

import androidx.annotation.DrawableRes

data class ToolbarIcon(
    val onClick: () -> Unit,
    @DrawableRes val icon: Int,
    val contentDescription: String,
)
