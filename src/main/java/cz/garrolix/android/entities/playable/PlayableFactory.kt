/*
 * Creates every playable kind by wrapping the matching data object together with injected
 * dependencies. Live playables get the live data provider, timeshift playables get the overrun
 * flag, and the others get only TimeInfo. fromPlayableParcelable reverses parcelize: it rebuilds a
 * playable from saved data and this factory's current dependencies.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEntryFull
import cz.garrolix.android.entities.vod.VodEvent
import javax.inject.Inject
import javax.inject.Named
import org.joda.time.Duration

/**
 * Class for centralized creation of playables
 */
class PlayableFactory @Inject constructor(
        internal val provider: PlayableLiveDataProvider,
        @Named("usesTsOverrun") val usesTsOverrun: Boolean,
        val timeInfo: TimeInfo) {

    fun createLivePlayable(channel: Channel) = LivePlayable(
        LivePlayableData(channel), provider, timeInfo
    )
    fun createTsPlayable(channel: Channel, program: Program) = TsPlayable(
        TsPlayableData(channel, program), usesTsOverrun, timeInfo
    )
    fun createPvrPlayable(channel: Channel, record: Record) = PvrPlayable(
        PvrPlayableData(channel, record), timeInfo
    )
    /**
     * JvmOverloads also gives Java callers a one-argument form, which passes a null event.
     */
    @JvmOverloads
    fun createVodPlayable(vodEntry: VodEntry, vodEvent: VodEvent? = null) =
            VodPlayable(VodPlayableData(vodEntry, vodEvent), timeInfo)

    /**
     * Uses the first event of the full entry. An entry with no events gives a null event.
     */
    fun createVodPlayable(vodEntryFull: VodEntryFull) =
            this.createVodPlayable(vodEntryFull.vodEntry, vodEntryFull.events.firstOrNull())

    private fun createVodTrailerPlayable(vodEntry: VodEntry, vodEvent: VodEvent?) =
            VodTrailerPlayable(VodTrailerPlayableData(vodEntry, vodEvent), timeInfo)

    /**
     * Wraps the entry's trailerEvent into a VodEvent, or passes null when the entry has no
     * trailer.
     */
    fun createVodTrailerPlayable(vodEntryFull: VodEntryFull) =
            this.createVodTrailerPlayable(vodEntryFull.vodEntry, vodEntryFull.vodEntry.trailerEvent?.let { VodEvent(it) })

    fun createAdPlayable(id: String,
            url: String, title: String, secondaryTitle: String, duration: Duration, type: VastClientAdType,
            akaCode: String?, adCategory: Int?) = AdPlayable(
        AdPlayableData(id, url, title, secondaryTitle, duration, type, akaCode, adCategory),
            timeInfo
    )

    /**
     * Each branch reuses the data object itself, so the saved offsets come back unchanged.
     */
    fun fromPlayableParcelable(playableParcelable: PlayableParcelable): Playable {
        return when(playableParcelable) {
            is LivePlayableData -> LivePlayable(playableParcelable, provider, timeInfo)
            is TsPlayableData -> TsPlayable(playableParcelable, usesTsOverrun, timeInfo)
            is PvrPlayableData -> PvrPlayable(playableParcelable, timeInfo)
            is VodPlayableData -> VodPlayable(playableParcelable, timeInfo)
            is AdPlayableData -> AdPlayable(playableParcelable, timeInfo)
        }
    }
}
