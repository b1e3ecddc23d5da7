/*
 * Implemented by AdOverlayView, which makes itself VastManager.adOverlayListener while it is
 * attached.
 */
package cz.garrolix.android.vast.overlay

import cz.garrolix.android.vast.model.VastIcon

/**
 * Told when a VAST icon of the playing ad has to be shown over the video or removed.
 */
interface AdOverlayListener {
    fun onIconDisplayed(vastIcon: VastIcon)
    fun onIconHidden(vastIcon: VastIcon)
}
