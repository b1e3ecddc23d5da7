/*
 * Marks the live playback initialized even when the time-shift fetch fails, so
 * initializeLivePlayback skips the fetch later.
 */
package cz.garrolix.android.screens.video

import cz.garrolix.android.common.media.model.LivePlayback

class VideoViewModelInitializeLivePlaybackError(
    private val playback: LivePlayback
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        playback.isTimeShiftInitialized = true
    }
}
