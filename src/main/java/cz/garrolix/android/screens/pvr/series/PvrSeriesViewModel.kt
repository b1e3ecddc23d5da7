/*
 * Loads the recorded episodes of one series into a flat list of seasons, each followed by its
 * recorded episodes, and handles the actions on those episodes. initialize must run before load,
 * because seriesInfo is lateinit. The buttons built for an episode call onButtonClicked, which
 * looks the episode up again in the current list by record id and then plays, deletes or prolongs
 * it. Delete and prolong send freezeEvent before the request and unfreezeEvent afterwards, so the
 * view can lock that row while the request runs. A title change from the mdb repository for the
 * same series replaces seriesInfo and reloads the list.
 */
package cz.garrolix.android.screens.pvr.series

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.rx.plusAssign
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.eventdetail.response.SeriesInfo
import cz.garrolix.android.entities.mdb.MdbTitleInfo
import cz.garrolix.android.entities.pvr.PvrItem
import cz.garrolix.android.entities.series.Series
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.MdbTitleRepository
import cz.garrolix.android.repository.SeriesRepository
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonWrapper
import cz.garrolix.android.screens.pvr.buttons.PvrButton
import cz.garrolix.android.screens.pvr.model.PvrActionSource
import cz.garrolix.android.screens.pvr.model.toActionSource
import cz.garrolix.android.utils.ToastFactory
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class PvrSeriesViewModel @Inject constructor(
    private val seriesRepository: SeriesRepository,
    mdbTitleRepository: MdbTitleRepository,
    private val toastFactory: ToastFactory,
    private val mainBus: MainRxBus,
    private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * Set only by initialize; onMdbTitleInfoRefreshed checks isInitialized so that updates
     * arriving before initialize are ignored.
     */
    private lateinit var seriesInfo: SeriesInfo

    /**
     * Holds seasons and PvrItem.OfEpisode entries in display order; stays null until the first
     * load succeeds.
     */
    val items = MutableLiveData<List<Any>>()
    val errorEvent = SingleLiveEvent.Data<Throwable>()
    val freezeEvent = SingleLiveEvent.Data<PvrItem>()
    val unfreezeEvent = SingleLiveEvent.Data<PvrItem>()

    private val disposables = CompositeDisposable()

    /**
     * The subscription is held in disposables, so onCleared also ends it.
     */
    init {
        disposables += mdbTitleRepository.mdbChangedMessage.subscribe { mdbTitle->
            onMdbTitleInfoRefreshed(mdbTitle)
        }
    }

    fun load() {
        val getDetailSingle =
            seriesRepository.getBroadcastSeries(seriesInfo, DetailContext.SERIES_FROM_PVR)
        // On failure the error goes to errorEvent and items keeps its previous value.
        Rx.subscribeSingle(getDetailSingle, onSuccess = { series ->
            buildData(series)
        }, onError = { errorEvent.call(it) }, disposables = disposables)
    }

    /**
     * Example: season A has episode 1 recorded and episode 2 not, and season B has nothing
     * recorded; the result is [A, OfEpisode(1)].
     */
    private fun buildData(series: Series.Broadcast) {
        // A series whose episodes exist but none are recorded still takes the else branch and also
        // yields an empty list.
        if (series.getAllEpisodes().isEmpty()) {
            items.value = emptyList()
        } else {
            items.value = ArrayList<Any>().apply {
                series.seasons
                    .filter { it.hasRecordedEpisodes() }
                    .forEach { season ->
                        add(season)
                        addAll(season.episodes
                            .filter { it.isRecorded() }
                            .map { PvrItem.OfEpisode(it) })
                    }
            }
        }
    }

    private fun onMdbTitleInfoRefreshed(mdbTitleInfo: MdbTitleInfo) {
        mdbTitleInfo.series?.let { series ->
            if (this::seriesInfo.isInitialized) {
                // Only an update for this same series replaces seriesInfo and triggers a reload.
                if (series.id == seriesInfo.id) {
                    seriesInfo = series
                    load()
                }
            }
        }
    }

    /**
     * Button order is Play (only if playable), Delete, Prolong (only if prolongable) and Cancel,
     * which is always last.
     */
    fun generateButtons(item: PvrItem.OfEpisode): List<ActionButtonWrapper> {
        val list = mutableListOf<PvrButton>()
        if (item.episode.playable.canBePlayed) {
            list.add(PvrButton.Play())
        }
        list.add(PvrButton.DeleteEpisode())
        if (item.episode.isProlongable()) {
            list.add(PvrButton.Prolong())
        }
        list.add(PvrButton.Cancel())

        return list.map { button ->
            ActionButtonWrapper(
                button.icon,
                stringProvider.translate(button.name),
                {
                    // Each click converts the item to an action source again, and the action is
                    // resolved against the list as it is at click time.
                    item.toActionSource().let { source ->
                        onButtonClicked(source, button)
                    }
                    // The sheet is hidden after every button, so Cancel does nothing else.
                    mainBus.hideActionsBottomSheetEvent.post()
                }
            )
        }
    }

    private fun onButtonClicked(actionSource: PvrActionSource, button: PvrButton) {
        // Episodes without a record id are ignored, and so is a record no longer in the current
        // list, for example after a reload.
        if (actionSource is PvrActionSource.OfEpisode && actionSource.recordId != null) {
            items.value?.let { dataItems ->
                dataItems.filterIsInstance<PvrItem.OfEpisode>()
                    .firstOrNull { it.episode.recordInfo?.id == actionSource.recordId }
                    ?.let { item ->
                        when (button) {
                            is PvrButton.Play -> {
                                // Playability is checked again on the item found in the list, not
                                // on the item the button was built from.
                                if (item.episode.playable.canBePlayed) {
                                    mainBus.requestPlaybackEvent.post(
                                        RequestPlaybackEvent(
                                            item.episode.playable,
                                            PlayContext.BROADCAST_EVENT,
                                            PlayCollectorData.SourcePlayCollectorData(
                                                SourcePlay.PVR,
                                                item.episode.playable.id
                                            )
                                        )
                                    )
                                }
                            }
                            is PvrButton.DeleteEpisode -> {
                                deleteEpisode(item)
                            }
                            is PvrButton.Prolong -> {
                                prolongEpisode(item)
                            }
                            else -> Unit
                        }
                    }
            }
        }
    }

    private fun deleteEpisode(item: PvrItem.OfEpisode) {
        freezeEvent.call(item)
        val deleteEpisodeCompletable = seriesRepository.deleteEpisode(item.episode)
        // Only a failure unfreezes the item here; a successful delete sends no event from this
        // method.
        Rx.subscribeCompletable(deleteEpisodeCompletable, onError = {
            errorEvent.call(it)
            unfreezeEvent.call(item)
        }, disposables = disposables)
    }

    private fun prolongEpisode(item: PvrItem.OfEpisode) {
        freezeEvent.call(item)
        val prolongEpisodeCompletable = seriesRepository.prolongEpisode(item.episode)
        // Prolong unfreezes on both success and failure; only success shows the toast.
        Rx.subscribeCompletable(prolongEpisodeCompletable, onComplete = {
            toastFactory.make(stringProvider.translate(Translation.RECORDINGS_WERE_PROLONGED), Toast.LENGTH_SHORT).show()
            unfreezeEvent.call(item)
        }, onError = {
            errorEvent.call(it)
            unfreezeEvent.call(item)
        }, disposables = disposables)
    }

    override fun onCleared() {
        Timber.d("#Pvr VM CLEAR")
        super.onCleared()
        // Clearing disposables ends the mdb subscription and any pending load, delete or prolong
        // callbacks.
        disposables.clear()
    }

    /**
     * Must be called before load; load does not set seriesInfo itself.
     */
    fun initialize(seriesInfo: SeriesInfo) {
        this.seriesInfo = seriesInfo
    }
}
