/*
 * Lists the languages of one track type for the player's current media. It finds the player's
 * first renderer of that type and walks that renderer's track groups in the selector's mapped
 * track info. For each group whose first track is handled, it keeps the first format's language.
 */
package cz.garrolix.android.common.media.exoplayer

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.util.Locale

/**
 * Class for providing information about video tracks from ExoPlayer instance.
 */
class ExoVideoControllerTrackInfo(
    private val exoPlayer: ExoPlayer,
    private val defaultTrackSelector: DefaultTrackSelector
) {

    /**
     * Gets track locales for requested [TrackType]. Returns empty list if no tracks are available.
     */
    fun getLocales(trackType: TrackType): List<Locale> {
        val mappedTrackInfo = defaultTrackSelector.currentMappedTrackInfo ?: return emptyList()
        val rendererIndex = getRendererIndex(trackType) ?: return emptyList()
        val trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex) ?: return emptyList()

        val localeList = mutableListOf<Locale?>()
        for (i in 0 until trackGroupArray.length) {
            // Support is checked for track 0 of each group only.
            val support = mappedTrackInfo.getTrackSupport(rendererIndex, i, 0)
            val locale = when (support) {
                C.FORMAT_HANDLED -> trackGroupArray[i].getFormat(0).language.let { language ->
                    language?.let {
                        Locale(language)
                    }
                }
                else -> null
            }
            localeList.add(locale)
        }
        // Unsupported or language-less groups are dropped, so a list index counts only handled,
        // language-tagged groups. ExoVideoControllerTrackSelector uses the same counting to turn a
        // subtitle index back into a group index.
        return localeList.filterNotNull()
    }

    /**
     * The -1 from indexOfFirst becomes null, which makes getLocales return an empty list.
     */
    private fun getRendererIndex(trackType: TrackType): Int? =
            // check if renderer has track type
            (0 until exoPlayer.rendererCount).map {
                exoPlayer.getRendererType(it)
            }.indexOfFirst {
                it == trackType.type
            }.takeIf { it != -1 }
}
