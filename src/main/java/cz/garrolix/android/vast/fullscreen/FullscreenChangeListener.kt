/*
 * Maps system UI visibility changes to fullscreen on or off, notifying the Nielsen collector first
 * and then the VAST manager.
 */
package cz.garrolix.android.vast.fullscreen

import android.view.View

import cz.garrolix.android.vast.VastManager
import cz.garrolix.android.vast.nielsen.NielsenCollector

class FullscreenChangeListener(private val vastManager: VastManager,
                               private val nielsenCollector: NielsenCollector) : View.OnSystemUiVisibilityChangeListener {


    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onSystemUiVisibilityChange(visibility: Int) {
        // Fullscreen counts as inactive whenever the SYSTEM_UI_FLAG_FULLSCREEN bit is clear,
        // whatever other flags are set.
        if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            nielsenCollector.onFullScreenInactive()
            vastManager.onFullscreenModeDisabled()
        } else {
            nielsenCollector.onFullScreenActive()
            vastManager.onFullscreenModeEnabled()
        }
    }
}
