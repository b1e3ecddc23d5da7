/*
 * Captures an activity's window decor view as a bitmap with contrast and brightness adjusted,
 * blurs it with radius 24, and stores the result in the global SCREENSHOT. When animations are
 * disabled, it clears SCREENSHOT instead of capturing.
 */
package cz.garrolix.android.common.ui

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * Shared mutable result; null after a capture with animations disabled or a failed blur.
 */
var SCREENSHOT: Bitmap? = null

class FragmentScreenshotUtil @Inject constructor(
        private val screenshotUtil: ScreenshotUtil,
        private val blurUtil: BlurUtil,
        @Named("disableAnimations") private val disableAnimations: Provider<Boolean>
) {
    suspend fun takeAndSaveScreenshot(activity: Activity) {
        val decorView = activity.window.decorView
        createScreenshot(decorView)
    }

    suspend fun takeAndSaveScreenshot(fragment: Fragment) {
        // A fragment with no activity yields no decor view, so SCREENSHOT keeps its previous
        // value.
        val decorView = fragment.activity?.window?.decorView
        if (decorView != null) {
            createScreenshot(decorView)
        }
    }

    private suspend fun createScreenshot(decorView: View) {
        // The provider is read on each call, so the flag can change between captures.
        if (disableAnimations.get()) {
            SCREENSHOT = null
            return
        }
        val contrastBrightness = ContrastBrightness(0.2f, 0.2f)
        val screenshot = screenshotUtil.screenShot(decorView, contrastBrightness)
        SCREENSHOT = blurUtil.blur(screenshot, 24)
    }

}
