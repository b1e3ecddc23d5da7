/*
 * Two secondary buttons. SecondaryButton delegates to PrimaryButtonTransparent with the Secondary
 * colour and a drawable icon. AnimatedSecondaryButton builds its own row that holds a Lottie
 * animation and text in that colour. Its composition is loaded from the raw resource and
 * remembered.
 */
package cz.garrolix.android.components.compose

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garrolix.android.components.PrimaryButtonColor
import com.garrolix.android.components.PrimaryButtonTransparent

/**
 * Transparent secondary button of the detail screen: a static icon before the text.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier,
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    PrimaryButtonTransparent(
        modifier = modifier,
        text = text,
        onClick = onClick,
        color = PrimaryButtonColor.Secondary,
        startIcon = painterResource(icon),
    )
}

/**
 * Like [SecondaryButton], with a Lottie icon that plays once when shown.
 */
@Composable
fun AnimatedSecondaryButton(
    modifier: Modifier,
    text: String,
    @RawRes iconAnimated: Int,
    onClick: () -> Unit,
) {
    // The composition loads asynchronously, so it starts as null and LottieAnimation draws nothing
    // until it is ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(iconAnimated))
    // With default arguments this plays once from 0 to 1 and stops; it runs again only if the
    // button leaves and re-enters composition.
    val progress by animateLottieCompositionAsState(composition)
    val color = PrimaryButtonColor.Secondary.getInnerColor(isTransparent = true, isEnabled = true)
    // Padding comes before clip and clickable, so the 16 dp sides lie outside the rounded,
    // clickable area.
    Row(
        modifier = modifier
            .height(38.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Progress is passed as a lambda, so each frame is read while drawing rather than
        // recomposing the row.
        LottieAnimation(composition = composition, progress = { progress }, modifier = Modifier.size(24.dp))
        Text(text = text, color = color, fontSize = 16.sp, fontWeight = FontWeight.W500, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
