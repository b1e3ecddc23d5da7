/*
 * Draws one secondary detail button as a transparent button in the secondary color, with a right
 * chevron icon and 8dp top padding.
 */
package cz.garrolix.android.screens.detail.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garrolix.android.components.PrimaryButtonColor
import com.garrolix.android.components.PrimaryButtonTransparent
import cz.garrolix.android.R
import cz.garrolix.android.screens.detail_old.buttons.DetailButton

@Composable
internal fun DetailScreenSecondaryButtonItem(button: DetailButton.ContentSecondaryButton) {
    // The label is whatever name.toString returns, and each tap calls the button's own click.
    PrimaryButtonTransparent(
        modifier = Modifier
            .padding(top = 8.dp),
        text = button.name.toString(),
        onClick = { button.click() },
        color = PrimaryButtonColor.Secondary,
        endIcon = painterResource(R.drawable.ic_chevron_right)
    )
}
