/*
 * Puts a system UI visibility listener on an activity's window decor view. The listener is a
 * FullscreenChangeListener that holds the VAST manager and the collector, and unregister removes
 * it again. A decor view holds only one such listener, so register and unregister act on whatever
 * listener that activity currently has.
 */
package cz.garrolix.android.vast.fullscreen

import android.app.Activity
import cz.garrolix.android.vast.VastManager
import cz.garrolix.android.vast.nielsen.NielsenCollector
import javax.inject.Inject

/**
 * Reports fullscreen changes of the registered activity's window to the VAST manager and Nielsen.
 */
class VastFullscreenChangedManager @Inject constructor(
        private val vastManager: VastManager,
        private val nielsenCollector: NielsenCollector
) {

    /**
     * The system UI visibility listener API is deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    fun register(activity: Activity) {
        // Each call builds a new listener, which replaces any earlier one on the same decor view.
        activity.window.decorView.setOnSystemUiVisibilityChangeListener(FullscreenChangeListener(vastManager, nielsenCollector))
    }

    @Suppress("DEPRECATION")
    fun unregister(activity: Activity) {
        activity.window.decorView.setOnSystemUiVisibilityChangeListener(null)
    }
}
