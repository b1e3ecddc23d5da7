// Stand-in for the compose rating bar library, which no registry here serves: only the members the
// app calls. Draws numOfStars stars, filled up to value; taps set whole stars unless isIndicator.
package com.gowtham.ratingbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp
import kotlin.math.cos
import kotlin.math.sin

sealed class RatingBarStyle {
    class Fill(val activeColor: Color, val inActiveColor: Color) : RatingBarStyle()
}

@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    numOfStars: Int = 5,
    size: Dp,
    padding: Dp,
    isIndicator: Boolean = false,
    style: RatingBarStyle,
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    val fill = style as RatingBarStyle.Fill
    Row(modifier) {
        for (star in 0 until numOfStars) {
            val starModifier = if (isIndicator) Modifier else Modifier.clickable {
                onValueChange(star + 1f)
                onRatingChanged(star + 1f)
            }
            Canvas(starModifier.padding(horizontal = padding).size(size)) {
                val path = Path()
                for (i in 0 until 10) {
                    val r = if (i % 2 == 0) this.size.minDimension / 2 else this.size.minDimension / 5
                    val a = Math.PI / 5 * i - Math.PI / 2
                    val x = center.x + (r * cos(a)).toFloat()
                    val y = center.y + (r * sin(a)).toFloat()
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                path.close()
                drawPath(path, fill.inActiveColor)
                // The part of this star that the value covers, from 0 to the whole width.
                val part = (value - star).coerceIn(0f, 1f)
                clipRect(right = this.size.width * part) { drawPath(path, fill.activeColor) }
            }
        }
    }
}
