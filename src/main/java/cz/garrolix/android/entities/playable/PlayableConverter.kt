/*
 * Converts between live, timeshift and recording playables by building new instances with the
 * injected overrun flag, TimeInfo and live data provider. Conversions to timeshift need a program
 * and return null when the source has none.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playbase.Program
import javax.inject.Inject
import javax.inject.Named

/**
 * Class which converts playables between their types
 */
class PlayableConverter @Inject constructor(
    @Named("usesTsOverrun") private val usesTsOverrun: Boolean,
    private val timeInfo: TimeInfo,
    private val provider: PlayableLiveDataProvider) {

    /**
     * Returns null when the live playable has no program. Otherwise the start position and
     * broadcast time difference are carried over.
     */
    fun convertLivePlayableToTsPlayable(livePlayable: LivePlayable): TsPlayable? {
        return livePlayable.program?.let {
            livePlayable.withClonedData(TsPlayable(TsPlayableData(livePlayable.channel, it), usesTsOverrun, timeInfo))
        }
    }

    fun convertTsPlayableToLivePlayable(tsPlayable: TsPlayable) =
        tsPlayable.withClonedData(LivePlayable(LivePlayableData(tsPlayable.channel), provider, timeInfo))

    fun convertPvrPlayableToTsPlayable(pvrPlayable: PvrPlayable): TsPlayable? {
        return pvrPlayable.program?.let {
            pvrPlayable.withClonedData(TsPlayable(TsPlayableData(pvrPlayable.channel, it), usesTsOverrun, timeInfo))
        }
    }

    /**
     * Unlike the other conversions, this one does not copy offsets through withClonedData.
     */
    fun convertBroadcastPlayableToLivePlayable(broadcastPlayable: BroadcastPlayable) =
        LivePlayable(LivePlayableData(broadcastPlayable.channel), provider, timeInfo)
}
