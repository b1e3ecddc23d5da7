/*
 * A stored composable lambda that draws a white filled back-arrow icon with a null content
 * description, so screen readers skip it.
 */
package cz.garrolix.android.screens.add_device.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import theme.white

val ToolbarLambda1: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = white)
}
