/*
 * Draws the app's main rounded button in Compose, with optional tinted icons around a single-line
 * label and an optional animated progress bar. PrimaryButton builds everything,
 * PrimaryButtonTransparent only fixes some of its arguments, and two private helpers draw the
 * icons and the bar. Colours come from the PrimaryButtonColor passed in, so the label and both
 * icons share one content colour.
 */
package com.garrolix.android.components

import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrolix.android.extensions.ifThen
import theme.black_15
import theme.detailProgress

/**
 * Width follows fillMaxWidth: stretched to the parent when true, wrapped around the content when
 * false.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    color: PrimaryButtonColor,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    height: Dp = 52.dp,
    progress: Float? = null,
    fillMaxWidth: Boolean = true,
    isEnabled: Boolean = true,
    isTransparent: Boolean = false,
) {
    // The disabled container reuses this colour at 40% alpha, so a disabled button keeps its hue
    // but fades.
    val backgroundColor = color.getBackgroundColor(isTransparent = isTransparent)

    // The 16dp horizontal padding comes after the size modifiers, so it insets the button within
    // its width. With contentPadding at zero, the inner Box spans the whole surface.
    Button(
        onClick = onClick,
        modifier = modifier
            .ifThen(fillMaxWidth) { fillMaxWidth() }
            .ifThen(!fillMaxWidth) { wrapContentWidth() }
            .height(height)
            .padding(horizontal = 16.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            disabledContainerColor = backgroundColor.copy(alpha = 0.4f),
        ),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    ) {
        // Shared by the text and both icons; unlike the background it also depends on isEnabled.
        val innerColor = color.getInnerColor(isTransparent = isTransparent, isEnabled = isEnabled)

        // The Box lets the progress bar be drawn over the centred row rather than beside it.
        Box(
            modifier = Modifier
                .ifThen(fillMaxWidth) { fillMaxSize() }
                .ifThen(!fillMaxWidth) { wrapContentWidth() }
        ) {
            Row(
                modifier = Modifier
                    .ifThen(fillMaxWidth) { fillMaxSize() }
                    .ifThen(!fillMaxWidth) { wrapContentWidth() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 8dp gap is added only together with an icon, so a button without icons keeps
                // its label centred.
                if (startIcon != null) {
                    PrimaryButtonIcon(startIcon, innerColor)
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // includeFontPadding false drops the platform's extra font padding so the line
                // sits vertically centred. A label too long for the width ends with an ellipsis.
                Text(
                    text = text,
                    color = innerColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    ),
                )
                if (endIcon != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    PrimaryButtonIcon(endIcon, innerColor)
                }
            }

            // Null means no bar. The value goes to LinearProgressIndicator, which reads it as a
            // fraction from 0 to 1.
            if (progress != null) PrimaryButtonProgress(progress)
        }
    }
}

/**
 * Shorter 38dp variant with isTransparent set and no progress bar. Unlike PrimaryButton, it wraps
 * its content width by default.
 */
@Composable
fun PrimaryButtonTransparent(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    color: PrimaryButtonColor,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    fillMaxWidth: Boolean = false,
    isEnabled: Boolean = true,
) {
    PrimaryButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        color = color,
        startIcon = startIcon,
        endIcon = endIcon,
        height = 38.dp,
        progress = null,
        fillMaxWidth = fillMaxWidth,
        isEnabled = isEnabled,
        isTransparent = true,
    )
}

@Composable
private fun PrimaryButtonIcon(
    icon: Painter,
    color: Color,
) {
    // With contentDescription null, accessibility services skip the icon and rely on the button's
    // label.
    Image(
        painter = icon,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(color)
    )
}

@Composable
private fun PrimaryButtonProgress(
    progress: Float,
) {
    // Starts false so the first frame targets 0, and the bar grows from empty instead of appearing
    // already filled.
    var animate by remember { mutableStateOf(false) }

    // With progress 0.6, the bar stays at 0 for 100ms, then eases out to 0.6 by about 1100ms.
    // Later changes to progress animate from the current value.
    val animatedProgress = animateFloatAsState(
        targetValue = (if (animate) progress else 0f),
        animationSpec = tween(
            durationMillis = 1000,
            delayMillis = 100,
            easing = EaseOutCubic,
        ),
        label = "PrimaryButtonProgressAnim",
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted spacer takes the column's remaining height, placing the 3dp bar below it.
        Spacer(modifier = Modifier.weight(1f))
        LinearProgressIndicator(
            progress = animatedProgress.value,
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp),
            color = detailProgress,
            trackColor = black_15,
            strokeCap = StrokeCap.Round,
        )
    }

    // Keyed on Unit, so it runs once when the bar enters composition. Flipping animate after the
    // first frame is what starts the animation.
    LaunchedEffect(Unit) {
        animate = true
    }
}
