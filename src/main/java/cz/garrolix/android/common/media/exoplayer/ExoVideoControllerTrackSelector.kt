package cz.garrolix.android.common.media.exoplayer

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * Class for selection of video tracks of ExoPlayer instance.
 */
class ExoVideoControllerTrackSelector(
    private val defaultTrackSelector: DefaultTrackSelector
) {

    fun selectTrack(player: ExoPlayer, trackType: TrackType, trackIndex: Int) {
        val mappedTrackInfo = defaultTrackSelector.currentMappedTrackInfo ?: return
        val rendererCount = mappedTrackInfo.rendererCount
        // Falls back to renderer 0 when no renderer has the requested type.
        val rendererIndex = (0 until rendererCount).firstOrNull {
            player.getRendererType(it) == trackType.type
        } ?: 0

        var chosenTrackIndex = trackIndex
        // A negative index means no track: the renderer is disabled instead of overridden.
        if (chosenTrackIndex > -1) {
            val trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
            if (trackType == TrackType.SUBTITLE) {
                // map subtitle index to track group index, counting only supported tracks with a language
                var subtitleIndex = 0
                for (j in 0 until trackGroupArray.length) {
                    val support = mappedTrackInfo.getTrackSupport(rendererIndex, j, 0)
                    when (support) {
                        // found available subtitle track
                        C.FORMAT_HANDLED -> if (trackGroupArray[j].getFormat(0).language != null) {
                            // If no counted track matches, chosenTrackIndex stays the caller's
                            // index and is used directly as a group index.
                            if (subtitleIndex == chosenTrackIndex) {
                                // get index from groups
                                chosenTrackIndex = j
                                break
                            }
                            // do not include tracks with null language
                            subtitleIndex++
                        }
                    }
                }
            }

            // Always selects the first track within the chosen group.
            val selectionOverride = DefaultTrackSelector.SelectionOverride(chosenTrackIndex, 0)

            defaultTrackSelector.setParameters(
                defaultTrackSelector.buildUponParameters()
                    .setSelectionOverride(rendererIndex, trackGroupArray, selectionOverride) // select override
                    .setRendererDisabled(rendererIndex, false) // enable renderer for chosen track type
                    .build()
            )
        } else {
            // no track chosen
            defaultTrackSelector.setParameters(
                defaultTrackSelector.buildUponParameters()
                    .setRendererDisabled(rendererIndex, true) // disable renderer
                    .build()
            )
        }
    }
}
