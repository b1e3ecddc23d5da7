/*
 * Bitmap helpers injected through Dagger: a scaled copy, and a new bitmap drawn through a colour
 * matrix that changes contrast and brightness.
 */
package cz.garrolix.android.common.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import javax.inject.Inject

class BitmapUtil @Inject constructor() {

    /**
     * createScaledBitmap throws for sizes of 0 or less, so each size is raised to at least 1, e.g.
     * width 0 becomes 1.
     */
    fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)

    /**
     * Scales each colour channel by [contrast] around the middle grey and adds [brightness]; both
     * are offsets from the unchanged picture, so 0 and 0 copy it as it is. Values are fractions of
     * the full range, e.g. brightness 0.2 adds a fifth of full white.
     */
    fun changeBitmapContrastBrightness(bitmap: Bitmap, contrast: Float, brightness: Float): Bitmap {
        val scale = 1f + contrast
        // Centres scaling on mid grey: contrast 0.5 and brightness 0 give scale 1.5 and translate
        // -63.75, so 127.5 stays 127.5 while 255 becomes 318.75, clamped to 255.
        val translate = (-0.5f * scale + 0.5f + brightness) * 255f
        val matrix = ColorMatrix(
            floatArrayOf(
                scale, 0f, 0f, 0f, translate,
                0f, scale, 0f, 0f, translate,
                0f, 0f, scale, 0f, translate,
                0f, 0f, 0f, 1f, 0f
            )
        )
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
        return result
    }
}
