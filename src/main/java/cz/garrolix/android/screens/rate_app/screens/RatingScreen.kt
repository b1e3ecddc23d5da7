/*
 * Builds the main rating prompt as a centred column: an icon, a headline, a description, then
 * three stacked buttons. All text comes from tr with the given StringProvider. The first two
 * buttons forward their callbacks unchanged. The third button's label and its callback argument
 * both come from type.allowLater, so the label the user sees always matches the Boolean the caller
 * receives. No state is held apart from one remembered lambda.
 */
package cz.garrolix.android.screens.rate_app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garrolix.android.components.PrimaryButton
import com.garrolix.android.components.PrimaryButtonColor
import com.garrolix.android.components.PrimaryButtonTransparent

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.screens.rate_app.RateScreenState

import theme.gray100
import theme.gray200

/**
 * The type parameter only supplies allowLater, which drives the third button. The three callbacks
 * are invoked by the buttons and nowhere else.
 */
@Composable
fun RatingScreen(
    type: RateScreenState.Rating,
    stringProvider: StringProvider,
    greatOptionOnClick: () -> Unit,
    notGreatOptionOnClick: () -> Unit,
    dismissOptionOnClick: (allowLater: Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_like),
            contentDescription = "",
            modifier = Modifier
                .size(120.dp)
        )
        // As with the description below, the padding calls stack: 32dp separates the headline from
        // the icon, and the 105dp side insets narrow its wrap width.
        Text(
            text = tr(stringProvider, Translation.RATE_APP_HEADLINE),
            color = gray100,
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 105.dp)
        )
        Text(
            text = tr(stringProvider, Translation.RATE_APP_DESCRIPTION),
            color = gray200,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
        )
        // The brand colour is read from resources with colorResource during composition, so it
        // follows whatever the current configuration resolves for R.color.brand.
        PrimaryButton(
            text = tr(stringProvider, Translation.RATE_APP_GREAT),
            color = PrimaryButtonColor.Primary(mainColor = colorResource(R.color.brand)),
            onClick = greatOptionOnClick,
            modifier = Modifier.padding(top = 64.dp),
        )
        PrimaryButton(
            text = tr(stringProvider, Translation.RATE_APP_NOT_GREAT),
            color = PrimaryButtonColor.Secondary,
            onClick = notGreatOptionOnClick,
            modifier = Modifier.padding(top = 16.dp),
        )
        // The remember keys recreate the lambda whenever the callback or type changes. Without
        // type as a key, the lambda could keep an earlier allowLater value and report a choice
        // that differs from the label now shown.
        val dismissOnClick = remember(dismissOptionOnClick, type) {
            { dismissOptionOnClick(type.allowLater) }
        }
        // The label is chosen from the same flag the lambda forwards. With allowLater = true the
        // button reads RATE_APP_ASK_LATER and calls dismissOptionOnClick(true); with false it
        // reads RATE_APP_NEVER_ASK and calls dismissOptionOnClick(false).
        PrimaryButtonTransparent(
            text = tr(
                stringProvider, if (type.allowLater) {
                    Translation.RATE_APP_ASK_LATER
                } else {
                    Translation.RATE_APP_NEVER_ASK
                }
            ),
            color = PrimaryButtonColor.Secondary,
            onClick = dismissOnClick,
            isEnabled = true,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
