/*
 * Captures a view into a bitmap on a background dispatcher and switches to the main thread only
 * for the draw call. It then requests a half-size copy and applies the contrast and brightness
 * change when one is given.
 */
package cz.garrolix.android.common.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenshotUtil @Inject constructor(private val bitmapUtil: BitmapUtil) {

    suspend fun screenShot(view: View, contrastBrightness: ContrastBrightness? = null): Bitmap {
        return withContext(Dispatchers.Default) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Views must be drawn on the main thread
            withContext(Dispatchers.Main) {
                view.draw(canvas)
            }
            // Integer division means a 301 by 201 view requests 150 by 100. A zero-sized view
            // already fails at createBitmap.
            val resized = bitmapUtil.resizeBitmap(bitmap, view.width / 2, view.height / 2)
            return@withContext contrastBrightness?.let { bitmapUtil.changeBitmapContrastBrightness(resized, it.contrast, it.brightness) } ?: resized
        }
    }
}
