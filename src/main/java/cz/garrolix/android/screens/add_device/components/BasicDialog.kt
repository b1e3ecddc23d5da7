/*
 * Draws a modal dialog over a full-screen backdrop: BasicDialog layers either a bitmap or a solid
 * gray975 fill under a centered card with a title, caller-supplied content and a right-aligned
 * button row. Both buttons are DialogButton, a transparent Material3 Button whose text uses the
 * R.font.kanit_medium face. The caller owns all state. The dialog only forwards onCancel and
 * onConfirm clicks and reflects isConfirmEnabled, and it has no way to dismiss itself.
 */
package cz.garrolix.android.screens.add_device.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.garrolix.android.R
import cz.garrolix.android.common.ui.SCREENSHOT
import theme.gray900
import theme.gray975
import theme.white

/**
 * background defaults to SCREENSHOT converted to an ImageBitmap, or to null when SCREENSHOT is
 * null, which selects the gray fill below. Both callbacks default to no-ops.
 */
@Composable
fun BasicDialog(
    modifier: Modifier = Modifier,
    background: ImageBitmap? = SCREENSHOT?.asImageBitmap(),
    title: String,
    onCancelButtonText: String,
    onCancel: () -> Unit = {},
    onCancelVisible: Boolean = true,
    onConfirmButtonText: String,
    onConfirm: () -> Unit = {},
    isConfirmEnabled: Boolean = true,
    onConfirmTextColor: Color = white,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        // Consumes clicks so they don't reach what lies behind the dialog
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = {}),
    ) {
        if (background != null) {
            // FillBounds stretches the bitmap to the whole box, so its aspect ratio is not kept
            // when it differs from the screen's.
            Image(
                bitmap = background,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        } else {
            Box(
                modifier = Modifier
                    .background(gray975)
                    .fillMaxSize()
            )
        }
        // The caller's modifier is applied first, then the width rules. fillMaxWidth minus 32dp on
        // each side is capped at 326dp. On a 360dp screen the card is 360 − 64 = 296dp wide. On a
        // 400dp screen 336dp is available, but the cap holds the card at 326dp, centered in that
        // space.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .requiredWidthIn(max = 326.dp)
                .align(Alignment.Center),
            shape = RoundedCornerShape(15.dp),
            colors = CardDefaults.cardColors(containerColor = gray900),
        ) {
            Column {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp)
                        .padding(horizontal = 32.dp),
                    color = white,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // content runs in the Column's scope between the title and the buttons, so it must
                // add its own horizontal padding. The title uses 32dp.
                content()
                // Arrangement.End packs the buttons to the right, with cancel to the left of
                // confirm. Only confirm carries the 16dp end inset, so hiding cancel leaves
                // confirm in the same spot.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 36.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    if (onCancelVisible) {
                        DialogButton(
                            text = onCancelButtonText,
                            textColor = white,
                            onClick = onCancel
                        )
                    }
                    DialogButton(
                        modifier = Modifier.padding(end = 16.dp),
                        textModifier = Modifier.alpha(alpha = if (isConfirmEnabled) 1f else 0.4f),
                        text = onConfirmButtonText,
                        textColor = onConfirmTextColor,
                        isEnabled = isConfirmEnabled,
                        onClick = onConfirm
                    )
                }
            }
        }
    }
}

@Composable
fun DialogButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
) {
    // The transparent container leaves only the text visible, so the button looks like plain text.
    val colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
    val bodyFontFamily = FontFamily(Font(R.font.kanit_medium))
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        colors = colors,
    ) {
        Text(
            text = text,
            modifier = textModifier,
            color = textColor,
            fontSize = 16.sp,
            fontFamily = bodyFontFamily
        )
    }
}
