/*
 * Pairs the contrast and brightness factors passed to ScreenshotUtil.screenShot.
 */
package cz.garrolix.android.common.ui

data class ContrastBrightness(
        val contrast: Float,
        val brightness: Float,
)
