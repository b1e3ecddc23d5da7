/*
 * Completes live playback setup once its time shift arrives. It stores the time shift, marks
 * initialization done, refreshes the VAST event data, updates free-seek seconds and pre-roll state
 * from the playable, then forces an ad update. The playable must be a BroadcastPlayable.
 */
package cz.garrolix.android.screens.video

import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playbase.TimeShift

class VideoViewModelInitializeLivePlayback(
    private val playback: LivePlayback,
    private val viewModel: VideoViewModel
) : (TimeShift) -> Unit {

    override fun invoke(timeShift: TimeShift) {
        playback.timeShift = timeShift
        playback.isTimeShiftInitialized = true

        viewModel.updateVastData(playback)

        viewModel.vastFreeSeek.update(
            playback.playable as BroadcastPlayable,
            playback.timeShift?.freeSeekSeconds
        )

        viewModel.vastPreRoll.update(playback.playable as BroadcastPlayable)
        viewModel.vastManager.updateAds(forceUpdate = true)
    }
}
