/*
 * Resolves a Playable into a Playback as an RxJava Single by fetching what each stream kind needs
 * from repositories. loadPlayback dispatches on the playable's concrete type. Live playables are
 * rebuilt from a fresh channel lookup, and time-shift and recording playables are paired with
 * their time-shift data. VOD playables fetch an event stream, and ad playables are wrapped at
 * once.
 */
package cz.garrolix.android.common.media.loader

import cz.garrolix.android.common.media.model.AdPlayback
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.PvrPlayback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.entities.playable.AdPlayable
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.vod.VodEvent
import cz.garrolix.android.repository.TimeShiftRepository
import cz.garrolix.android.repository.VodRepository
import cz.garrolix.android.repository.channel.ChannelRepository
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class PlaybackLoader @Inject constructor(
    private val timeShiftRepository: TimeShiftRepository,
    private val vodRepository: VodRepository,
    private val channelRepository: ChannelRepository,
    private val playableFactory: PlayableFactory
) {

  fun loadPlayback(playable: Playable): Single<out Playback> {
    Timber.d("loadPlayback(), playable: $playable")
    // This when is an expression with no else branch, so it compiles only because these five cases
    // cover every Playable subtype.
    return when (playable) {
      is LivePlayable -> loadLivePlayback(playable)
      is TsPlayable -> loadTsPlayback(playable)
      is PvrPlayable -> loadPvrPlayback(playable)
      is VodPlayable -> loadVodPlayback(playable)
      is AdPlayable -> loadAdPlayback(playable)
    }
  }

  /**
   * Only the channel id is read from the input. The resulting playback wraps a playable built from
   * the repository's channel, not the one passed in.
   */
  private fun loadLivePlayback(playable: LivePlayable): Single<LivePlayback> =
      channelRepository.getChannelById(playable.channel.id)
          .map { LivePlayback(playableFactory.createLivePlayable(it)) }

  private fun loadTsPlayback(playable: TsPlayable): Single<TsPlayback> =
      timeShiftRepository.getEventTimeShift(playable.program.eventId)
          .map { TsPlayback(playable, it) }

  private fun loadPvrPlayback(playable: PvrPlayable): Single<PvrPlayback> =
      timeShiftRepository.getRecordTimeShift(playable.recordInfo.id)
          .map { PvrPlayback(playable, it) }

  /**
   * The event is resolved first and its stream is fetched. The stream's event is then written back
   * into the input playable, which is mutated before it is wrapped.
   */
  private fun loadVodPlayback(playable: VodPlayable): Single<VodPlayback> =
      getVodEvent(playable)
          .flatMap { vodRepository.getEventStream(it) }
          .map { playable.vodEvent = it.event; it }
          .map { VodPlayback(playable, it) }

  private fun getVodEvent(playable: VodPlayable): Single<VodEvent> {
    val vodEvent = playable.vodEvent
    // A missing event, or one with id 0, triggers a full entry load and takes its first event. If
    // the entry has no events, first() throws and the Single fails.
    if (vodEvent == null || vodEvent.id == 0) {
      return vodRepository.getEntryFull(playable.vodEntry)
        .map { it.events.first() }
    }
    return Single.just(vodEvent)
  }
  
  /**
   * An ad needs no lookup, so the Single emits at once without any repository call.
   */
  private fun loadAdPlayback(playable: AdPlayable): Single<AdPlayback> =
    Single.just(AdPlayback(playable))
}
