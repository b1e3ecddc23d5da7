/*
 * Renders a top-aligned, horizontally centred column with a headline, a description and a single
 * close button. All visible text is looked up through tr with the supplied StringProvider. The
 * screen keeps no state of its own: its only interaction is passing closeOnClick straight to the
 * button, so the caller decides what closing does.
 */
package cz.garrolix.android.screens.rate_app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garrolix.android.components.PrimaryButtonColor
import com.garrolix.android.components.PrimaryButtonTransparent

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr

import theme.gray100
import theme.gray200

@Composable
fun BadRatingScreen(
    stringProvider: StringProvider,
    closeOnClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The 105dp inset on each side narrows the wrap width sharply; on a 360dp-wide column the
        // headline gets 360 − 2·105 = 150dp, so longer translations wrap onto several centred
        // lines.
        Text(
            text = tr(stringProvider, Translation.RATE_APP_NOT_GREAT_HEADLINE),
            color = gray100,
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 105.dp),
        )

        // The two padding calls stack: the first adds 16dp above the text, separating it from the
        // headline, and the second adds 16dp on each side.
        Text(
            text = tr(stringProvider, Translation.RATE_APP_NOT_GREAT_DESCRIPTION),
            color = gray200,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
        )

        // The button is always enabled, and the 64dp top padding sets it well apart from the text
        // above.
        PrimaryButtonTransparent(
            text = tr(stringProvider, Translation.CLOSE),
            color = PrimaryButtonColor.Secondary,
            onClick = closeOnClick,
            isEnabled = true,
            modifier = Modifier.padding(top = 64.dp)
        )
    }
}
