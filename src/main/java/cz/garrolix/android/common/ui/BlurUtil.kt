/*
 * Blurs a bitmap with Dali on the Default dispatcher off the caller's thread. It returns the
 * blurred copy, or null when anything is thrown.
 */
package cz.garrolix.android.common.ui

import android.graphics.Bitmap
import at.favre.lib.dali.Dali
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlurUtil @Inject constructor(
        private val dali: Dali
) {
    /**
     * Any Throwable from loading or blurring turns into a null result instead of propagating.
     */
    suspend fun blur(bitmap: Bitmap, blurRadius: Int): Bitmap? = withContext(Dispatchers.Default) {
        try {
                dali.load(bitmap).blurRadius(blurRadius).getAsBitmap()
        } catch (e: Throwable) {
            null
        }
    }
}
