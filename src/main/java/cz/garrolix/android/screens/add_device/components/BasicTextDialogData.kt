/*
 * Holds the title, description, button texts, callbacks, cancel-button visibility and confirm-text
 * color for a text dialog. Every field has a default, so callers set only what differs.
 */
package cz.garrolix.android.screens.add_device.components

import androidx.compose.ui.graphics.Color

import theme.white

data class BasicTextDialogData(
    val title: String = "",
    val description: String = "",
    val onCancelButtonText: String = "",
    val onCancel: () -> Unit = {},
    val onCancelVisible: Boolean = true,
    val onConfirmButtonText: String = "",
    val onConfirm: () -> Unit = {},
    val onConfirmTextColor: Color = white,
)
