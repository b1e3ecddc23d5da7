/*
 * Applies color filters: tints drawables and image views with a color resource, and darkens a
 * Paint through a color matrix.
 */
package cz.garrolix.android.common.extensions

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat

fun Drawable.setOverlayColorFilter(context: Context, color: Int) {
    // The color argument is a resource id resolved through ContextCompat; SRC_ATOP keeps the
    // source's alpha, so only its visible pixels are tinted.
    @Suppress("DEPRECATION")
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
}

fun ImageView.setOverlayColorFilter(context: Context, color: Int) {
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
}

fun Paint.setShadowFilter(brightness: Float = 0.5f): Paint {
    // Scales red, green and blue by brightness and leaves alpha unchanged; at 0.5 a channel of 200
    // becomes 100.
    val matrix = floatArrayOf(
        brightness, 0.0f, 0.0f, 0.0f, 0.0f,
        0.0f, brightness, 0.0f, 0.0f, 0.0f,
        0.0f, 0.0f, brightness, 0.0f, 0.0f,
        0.0f, 0.0f, 0.0f, 1.0f, 0.0f
    )
    colorFilter = ColorMatrixColorFilter(ColorMatrix(matrix))

    // Returns the same Paint so calls can be chained.
    return this
}
