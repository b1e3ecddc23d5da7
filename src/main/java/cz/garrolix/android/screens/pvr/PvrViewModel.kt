/*
 * Drives a screen of recordings: it loads the recording list and the channel map together, turns
 * them into a list of one summary followed by movie and series items, and publishes that list
 * through items. The list is rebuilt on an explicit loadPvr call and again whenever the repository
 * pushes a changed recording list. For a chosen item, generateButtons offers action buttons whose
 * clicks look the item up again in the current list and run repository calls, with freeze and
 * unfreeze events around the work and errors sent to errorEvent. Playback is requested by posting
 * to the main bus, and every subscription is held in one disposable container that is cleared when
 * the view model is.
 */
package cz.garrolix.android.screens.pvr

import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.eventdetail.response.SeriesInfo
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.pvr.Pvr
import cz.garrolix.android.entities.pvr.PvrItem
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.EventRepository
import cz.garrolix.android.repository.PvrRepository
import cz.garrolix.android.repository.SeriesRepository
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonWrapper
import cz.garrolix.android.screens.pvr.buttons.PvrButton
import cz.garrolix.android.screens.pvr.model.PvrActionSource
import cz.garrolix.android.screens.pvr.model.toActionSource
import cz.garrolix.android.utils.ToastFactory
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.joda.time.Duration

import timber.log.Timber

class PvrViewModel @Inject constructor(
        private val mainBus: MainRxBus,
        private val pvrRepository: PvrRepository,
        private val channelRepository: ChannelRepository,
        private val playableFactory: PlayableFactory,
        private val toastFactory: ToastFactory,
        private val eventRepository: EventRepository,
        private val seriesRepository: SeriesRepository,
        private val stringProvider: StringProvider
): ViewModel() {

    /**
     * Every subscription made by this class goes into this container, so clearing it in onCleared
     * stops all pending loads and actions at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds the summary as the first element and the built PvrItem entries after it;
     * findRecordItem searches this value, so actions can only reach items present in the latest
     * list.
     */
    val items = MutableLiveData<List<Any>>()

    /**
     * Receives failures from every load, playback lookup and item action.
     */
    val errorEvent = SingleLiveEvent.Data<Throwable>()
    /**
     * Carries None when playMovie cannot find the record again or its channel is absent from the
     * channel map.
     */
    val playMovieEvent = SingleLiveEvent.Data<Optional<PvrItem.OfMovie>>()

    /**
     * Each action method calls freezeEvent before its repository call; unfreezeEvent follows on
     * error and, for every action except deleting a single record, on completion as well.
     */
    val freezeEvent = SingleLiveEvent.Data<PvrItem>()
    val unfreezeEvent = SingleLiveEvent.Data<PvrItem>()

    init {
        Timber.d("#Pvr VM INIT")
        // Subscribed once at construction, so any pushed recording list rebuilds items without the
        // screen calling loadPvr again.
        disposables.add(pvrRepository.pvrChangedMessage.subscribe(this::onPvrRefreshed))
    }

    fun loadPvr() {
        // zip emits only when both sources succeed; if either fails, the whole load fails and goes
        // to errorEvent.
        val itemsSource = Single.zip(
                pvrRepository.pvr,
                channelRepository.getIdToChannelMap(),
                { pvr, channels -> pvr to channels }
        )
        Rx.subscribeSingle(itemsSource, { data -> buildData(data.first, data.second) }, errorEvent::call, disposables = disposables)
    }

    private fun onPvrRefreshed(pvr: Pvr) {
        Timber.d("#Pvr REFRESH")
        // Uses the recording list carried by the message and fetches only the channel map again.
        Rx.subscribeSingle(channelRepository.getIdToChannelMap(), { channels -> buildData(pvr, channels) }, errorEvent::call, disposables = disposables)
    }

    private fun buildData(pvr: Pvr, channelMap: Map<String, Channel>) {
        val items = mutableListOf<Any>()
        items.add(pvr.summary)
        // Items whose channel is not in the map, and entries that are neither Record nor
        // SeriesInfo, are dropped, so the built list can be shorter than pvr.items. For example,
        // three entries with one channel missing give a summary plus two items.
        items.addAll(pvr.items.mapNotNull {
            when (it) {
                is Record -> {
                    // A record with no program or no channelId looks up a null key, finds nothing
                    // and is skipped.
                    channelMap[it.program?.channelId]?.let { channel -> PvrItem.OfMovie(playableFactory.createPvrPlayable(channel, it)) }
                }
                is SeriesInfo -> {
                    it.channel?.let { channelId -> channelMap[channelId] }
                            ?.let { channel -> PvrItem.OfSeries(
                                    channel,
                                    it
                            ) }
                }
                else -> { null }
            }
        })
        // Replaces the whole list in one assignment, so observers never see a partly built list.
        this.items.value = items
    }

    fun generateButtons(item: PvrItem): List<ActionButtonWrapper> {
        // For a series with 30 minutes recorded, a rule id, an active rule and no prolong option,
        // the buttons are Play, StopRecording, DeleteAll, StopAndDelete and Cancel in that order;
        // with nothing recorded and no rule, they are RecordSeries and Cancel.
        val buttons = when (item) {
            is PvrItem.OfMovie -> {
                mutableListOf<PvrButton>().apply {
                    // Play is offered only when the playable reports it can be played; Delete and
                    // Cancel are always offered for a movie.
                    if (item.playable.canBePlayed) {
                        add(PvrButton.Play())
                    }
                    add(PvrButton.Delete())
                    if (item.playable.recordInfo.isProlongable) {
                        add(PvrButton.Prolong())
                    }
                    add(PvrButton.Cancel())
                }
            }
            is PvrItem.OfSeries -> {
                mutableListOf<PvrButton>().apply {
                    // A null duration counts as nothing recorded, and a zero duration fails
                    // isLongerThan, so both hide Play and DeleteAll.
                    val anyRecorded = item.series.recordedEpisodesDuration?.isLongerThan(Duration.ZERO) ?: false
                    val ruleId = item.series.ruleId
                    // Comparing with true treats a null flag as an inactive rule.
                    val ruleActive = item.series.ruleActive == true

                    if (anyRecorded) {
                        add(PvrButton.Play())
                    }
                    // StopRecording and RecordSeries are mutually exclusive, so exactly one of
                    // them is added.
                    if (ruleId != null && ruleActive) {
                        add(PvrButton.StopRecording())
                    } else {
                        add(PvrButton.RecordSeries())
                    }
                    if (anyRecorded) {
                        add(PvrButton.DeleteAll())
                    }
                    if (ruleId != null && ruleActive && anyRecorded) {
                        add(PvrButton.StopAndDelete())
                    }
                    if (item.series.isProlongable) {
                        add(PvrButton.ProlongAll())
                    }
                    add(PvrButton.Cancel())
                }
            }
            else -> emptyList<PvrButton>()
        }

        return buttons.map {
            // The click handler does not act on the captured item directly. It passes an action
            // source, which is looked up again in the current list, and then asks the bus to hide
            // the actions sheet.
            ActionButtonWrapper(it.icon, stringProvider.translate(it.name)) {
                onButtonClicked(item.toActionSource(), it)
                mainBus.hideActionsBottomSheetEvent.post()
            }
        }
    }


    /**
     * Matches movies by record id and series by their series id, taking the first match. It
     * returns null when items has not been set yet or the item is no longer in the list.
     */
    private fun findRecordItem(actionSource: PvrActionSource): PvrItem? {
        return when (actionSource) {
            is PvrActionSource.OfMovie -> {
                items.value?.filterIsInstance<PvrItem.OfMovie>()?.firstOrNull { item ->
                    item.playable.recordInfo.id == actionSource.recordId
                }
            }
            is PvrActionSource.OfSeries -> {
                items.value?.filterIsInstance<PvrItem.OfSeries>()?.firstOrNull { item ->
                    item.series.id == actionSource.seriesMdbId
                }
            }
            else -> null
        }
    }

    private fun onButtonClicked(actionSource: PvrActionSource, button: PvrButton) {
        val targetItem = findRecordItem(actionSource)
        // When no item matches, the click does nothing beyond hiding the sheet. Cancel likewise
        // reaches the else branch of both handlers below.
        when (targetItem) {
            is PvrItem.OfMovie -> onMovieButtonClicked(targetItem, button)
            is PvrItem.OfSeries -> onSeriesButtonClicked(targetItem, button)
            else -> Unit
        }
    }

    private fun onMovieButtonClicked(item: PvrItem.OfMovie, button: PvrButton) {
        when (button) {
            is PvrButton.Play ->{
                // canBePlayed is checked again here because the item found in the current list may
                // differ from the one the buttons were built for.
                if (item.playable.canBePlayed)
                    mainBus.requestPlaybackEvent.post(RequestPlaybackEvent(item.playable, PlayContext.BROADCAST_EVENT, PlayCollectorData.SourcePlayCollectorData(SourcePlay.PVR, item.playable.id)))
            }
            is PvrButton.Delete -> {
                deleteRecord(item)
            }
            is PvrButton.Prolong -> {
                prolongRecord(item)
            }
            else -> Unit
        }
    }

    private fun onSeriesButtonClicked(item: PvrItem.OfSeries, button: PvrButton) {
        when (button) {
            is PvrButton.Play -> playSeries(item)
            is PvrButton.RecordSeries -> recordSeries(item)
            is PvrButton.StopRecording -> stopRecording(item)
            is PvrButton.DeleteAll -> deleteAll(item)
            is PvrButton.StopAndDelete -> stopRecordingAndDeleteAll(item)
            is PvrButton.ProlongAll -> prolongAll(item)
            else -> Unit
        }
    }

    /**
     * Loads the full series and plays its first episode that is both recorded and playable. If
     * there is none, nothing is posted and no error is raised.
     */
    private fun playSeries(item: PvrItem.OfSeries) {
        Rx.subscribeSingle(
                seriesRepository.getBroadcastSeries(item.series, DetailContext.SERIES_FROM_PVR),
                { series ->
                    val firstPlayable = series.getAllEpisodes()
                        .firstOrNull { it.isRecorded() && it.playable.canBePlayed }?.playable
                    if (firstPlayable != null) {
                        mainBus.requestPlaybackEvent.post(RequestPlaybackEvent(firstPlayable, PlayContext.BROADCAST_EVENT, PlayCollectorData.SourcePlayCollectorData(SourcePlay.PVR, firstPlayable.id)))
                    }
                },
            errorEvent::call,
            disposables = disposables)
    }

    private fun deleteRecord(item: PvrItem.OfMovie) {
        freezeEvent.call(item)

        // Only the error path unfreezes here; a successful delete leaves the frozen state as it
        // is.
        Rx.subscribeCompletable(
                eventRepository.delete(item.playable.record),
                onError = {
                    errorEvent.call(it)
                    unfreezeEvent.call(item)
                },
                disposables = disposables)
    }

    private fun prolongRecord(item: PvrItem.OfMovie) {
        freezeEvent.call(item)
        // On success a toast is shown before unfreezing; on failure the error is reported and the
        // item is unfrozen.
        Rx.subscribeCompletable(
            eventRepository.prolong(item.playable.record),
            onComplete = {
                toastFactory.make(stringProvider.translate(Translation.RECORDINGS_WERE_PROLONGED), Toast.LENGTH_SHORT).show()
                unfreezeEvent.call(item)
            },
            onError = {
                errorEvent.call(it)
                unfreezeEvent.call(item)
            },
            disposables = disposables)
    }

    /**
     * This method and the series actions after it share one shape: freeze the item, run one series
     * repository call, then show a translated toast and unfreeze on success, or report the error
     * and unfreeze on failure.
     */
    private fun recordSeries(item: PvrItem.OfSeries) {
        freezeEvent.call(item)
        Rx.subscribeCompletable(
                seriesRepository.record(item.series),
                onComplete = {
                    toastFactory.make(stringProvider.translate(Translation.SERIES_WAS_RECORDED), Toast.LENGTH_SHORT).show()
                    unfreezeEvent.call(item)
                },
                onError = {
                    errorEvent.call(it)
                    unfreezeEvent.call(item)
                },
                disposables = disposables)
    }

    private fun stopRecording(item: PvrItem.OfSeries) {
        freezeEvent.call(item)
        Rx.subscribeCompletable(
                seriesRepository.stopRecording(item.series),
                onComplete = {
                    toastFactory.make(stringProvider.translate(Translation.RECORDING_WAS_STOPPED), Toast.LENGTH_SHORT).show()
                    unfreezeEvent.call(item)
                },
                onError = {
                    errorEvent.call(it)
                    unfreezeEvent.call(item)
                },
                disposables = disposables)
    }

    private fun deleteAll(item: PvrItem.OfSeries) {
        freezeEvent.call(item)
        Rx.subscribeCompletable(
                seriesRepository.delete(item.series),
                onComplete = {
                    toastFactory.make(stringProvider.translate(Translation.DELETED_SUCCESSFULLY), Toast.LENGTH_SHORT).show()
                    unfreezeEvent.call(item)
                },
                onError = {
                    errorEvent.call(it)
                    unfreezeEvent.call(item)
                },
                disposables = disposables)
    }

    /**
     * Uses a single repository call for both steps, so there is one success toast and one error
     * path, not two.
     */
    private fun stopRecordingAndDeleteAll(item: PvrItem.OfSeries) {
        freezeEvent.call(item)
        Rx.subscribeCompletable(
                seriesRepository.stopRecordingAndDelete(item.series),
                onComplete = {
                    toastFactory.make(stringProvider.translate(Translation.DELETED_SUCCESSFULLY_RECORDING_STOPPED), Toast.LENGTH_SHORT).show()
                    unfreezeEvent.call(item)
                },
                onError = {
                    errorEvent.call(it)
                    unfreezeEvent.call(item)
                },
                disposables = disposables)
    }

    private fun prolongAll(item: PvrItem.OfSeries) {
        freezeEvent.call(item)
        Rx.subscribeCompletable(
                seriesRepository.prolong(item.series),
                onComplete = {
                    toastFactory.make(stringProvider.translate(Translation.RECORDINGS_WERE_PROLONGED), Toast.LENGTH_SHORT).show()
                    unfreezeEvent.call(item)
                },
                onError = {
                    errorEvent.call(it)
                    unfreezeEvent.call(item)
                },
                disposables = disposables)
    }

    fun playMovie(item: PvrItem.OfMovie) {
        // Looks the record up again by its record id rather than reusing the item's playable, so
        // playback reflects the repository's current data.
        val recordSource = pvrRepository.findSingleRecord { it.recordInfo.id == item.playable.recordInfo.id }
        val channelsSource = channelRepository.getIdToChannelMap()

        // The record must exist and its program's channel must be in the map; a record found on a
        // channel missing from the map still yields None.
        val source = Single.zip(recordSource, channelsSource, { optionalRecord, channelsMap ->
            val channel =  optionalRecord.getOrNull()?.program?.channelId?.let { channelsMap[it] }

            if (optionalRecord.getOrNull() != null && channel != null) {
                // The null check on the line above guarantees the record here is not null.
                Optional.Some(PvrItem.OfMovie(playableFactory.createPvrPlayable(channel, optionalRecord.getOrNull()!!)))
            } else {
                Optional.None<PvrItem.OfMovie>()
            }
        })

        // As with the other calls, a failure is reported through errorEvent.
        Rx.subscribeSingle(
                source,
                { playMovieEvent.call(it) },
                errorEvent::call,
                disposables = disposables
        )
    }

    /**
     * Clearing the container disposes of pending subscriptions, so their callbacks do not reach
     * the events after the view model is gone.
     */
    override fun onCleared() {
        Timber.d("#Pvr VM CLEAR")
        super.onCleared()
        disposables.clear()
    }

}
