/*
 * Draws a top app bar with a one-line title, a back arrow that calls onBackPressed, and one white
 * icon button for each ToolbarIcon in the order given, on a background that defaults to gray950.
 */
package cz.garrolix.android.screens.add_device.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import theme.gray950
import theme.white

/**
 * The opt-in is needed because Material3 marks TopAppBar as experimental; with the default
 * arguments the bar shows an empty title and no action buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Toolbar(
    title: String = "",
    onBackPressed: () -> Unit,
    containerColor: Color = gray950,
    buttons : List<ToolbarIcon> = emptyList()
) {
    // The title is capped at one line with an ellipsis, so a long title is cut short. Each
    // toolbarButton.icon is passed to painterResource as a drawable resource id. Only the
    // container color is overridden in the bar colors.
    TopAppBar(title = { Text(title, color = white, fontSize = 16.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        navigationIcon = { IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Default.ArrowBack, "back") } },
        actions = { buttons.forEach{ toolbarButton ->
            IconButton(onClick = toolbarButton.onClick, colors = IconButtonDefaults.iconButtonColors(contentColor = white)) { Icon(painter = painterResource(id = toolbarButton.icon), contentDescription = toolbarButton.contentDescription) } } },
        colors = TopAppBarDefaults.mediumTopAppBarColors(containerColor = containerColor))
}
