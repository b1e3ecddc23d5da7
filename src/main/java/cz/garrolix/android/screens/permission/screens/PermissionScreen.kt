/*
 * Shows a full-width, centred prompt asking the user to turn on notifications: a looping
 * animation, a title and description looked up through the string provider, then a filled button
 * and a transparent button. The composable keeps no state of its own, and each button passes its
 * tap straight to the matching callback, so the caller decides what turning on or closing actually
 * does.
 */
package cz.garrolix.android.screens.permission.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garrolix.android.components.PrimaryButton
import com.garrolix.android.components.PrimaryButtonColor
import com.garrolix.android.components.PrimaryButtonTransparent

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr

import theme.gray100
import theme.gray200

@Composable
fun PermissionScreen(
    stringProvider: StringProvider,
    turnOnClick: () -> Unit,
    closeOnClick: () -> Unit
) {
    Column(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.CenterHorizontally,
    ) {
        // The composition loads asynchronously and stays null until ready, and LottieAnimation
        // draws nothing while it is null, so the 200 dp slot may be blank for the first frames.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                R.raw.marketing_messages_empty_state_anim
            )
        )
        // IterateForever keeps the animation looping for as long as the screen is shown, and
        // scale(1f) leaves the 200 dp size unchanged.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(
                200.dp
            ).
            scale(1f),
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.Companion.Center,
        )
        Text(
            text = stringProvider.tr(Translation.NOTIFICATIONS_SHEET_TITLE),
            modifier = Modifier
                .padding(horizontal = 32.dp), color = gray100, fontSize = 24.sp, fontWeight = FontWeight.W700, textAlign = TextAlign.Center
        )



        // The two padding calls stack, giving 16 dp of space under the title plus 32 dp on each
        // side, which matches the title's side margins.
        Text(
            text = stringProvider.tr(Translation.NOTIFICATIONS_SHEET_DESCRIPTION),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 32.dp), color = gray200, fontSize = 16.sp, fontWeight = FontWeight.W400, textAlign = TextAlign.Center
        )



        // The 64 dp top gap sets the buttons apart from the text, and the fill colour comes from
        // the brand colour resource.
        PrimaryButton(
            modifier = Modifier
                .padding(top = 64.dp),
            text = stringProvider.tr(Translation.NOTIFICATIONS_TURN_ON),
            onClick = turnOnClick,
            color = PrimaryButtonColor.Primary(colorResource(R.color.brand),)
        )
        // isEnabled is fixed at true, so Close can always be tapped.
        PrimaryButtonTransparent(
            modifier = Modifier
                .padding(top = 16.dp)
                ,
            text = stringProvider.tr(Translation.CLOSE),
            onClick = closeOnClick,
            color = PrimaryButtonColor.Secondary,
            isEnabled = true
        )

    }
}
