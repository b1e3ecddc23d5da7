/*
 * Applies a fetched time shift to a live playback, records its program as the view model's last
 * live program, then notifies the controller that the live content changed.
 */
package cz.garrolix.android.screens.video

import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.TimeShift

class VideoViewModelCheckProgramChange(
    private val livePlayback: LivePlayback,
    private val viewModel: VideoViewModel,
    private val liveProgram: Program
) : (TimeShift) -> Unit {

    override fun invoke(timeShift: TimeShift) {
        livePlayback.timeShift = timeShift
        viewModel.lastLiveProgram = liveProgram
        viewModel.mediaController.notifyLiveContentChanged()
    }
}
