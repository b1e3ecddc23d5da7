/*
 * Keeps the state behind the content detail screen: the main detail buttons, the selected season
 * and its episode rows, the per-episode action sheet, and one-shot events for the view. The
 * current DetailModel is always read from a shared EventDetailViewModel, so initialize must run
 * before any other call, because the lateinit fields and the model getter depend on it. Each user
 * action subscribes to a repository call inside the shared CompositeDisposable. On success it
 * updates the model and rebuilds the buttons through setupButtons. On failure it passes the error
 * to the shared view model and usually fires unfreezeButtonsEvent. A periodic timer rebuilds the
 * buttons of broadcast models.
 */
package cz.garrolix.android.screens.detail_old.content

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cz.garrolix.android.R
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.entities.extensions.isAllowed
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableConverter
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.entities.series.getNumberText
import cz.garrolix.android.repository.EventDetailRepository
import cz.garrolix.android.repository.EventRepository
import cz.garrolix.android.repository.SeriesRepository
import cz.garrolix.android.screens.detail_old.EventDetailViewModel
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonWrapper
import cz.garrolix.android.screens.detail_old.buttons.DetailButton
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.AddToFavorites
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.DeleteEpisode
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.DeleteMovie
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.DeleteSeries
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.MoreInfo
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.Play
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.PlayEpisode
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.PlayLive
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.PlayTrailer
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.ProlongMovie
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.ProlongSeries
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.Purchase
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.RecordEpisode
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.RecordMovie
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.RecordSeries
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.RemoveFromFavorites
import cz.garrolix.android.screens.detail_old.buttons.DetailButton.StopRecordingSeries
import cz.garrolix.android.screens.detail_old.series.EpisodeItem
import cz.garrolix.android.utils.collector.CollectorPlayAction

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

/**
 * Ten seconds in milliseconds (1000 * 10 = 10000). startUpdatingAvailabilityButton passes it twice
 * to Rx.scheduleUI.
 */
private const val PLAY_BUTTON_UPDATE_INTERVAL = 1000L * 10

class ContentDetailViewModel @Inject constructor(
    private val repository: EventDetailRepository,
    private val playableConverter: PlayableConverter,
    private val eventRepository: EventRepository,
    private val seriesRepository: SeriesRepository,
    private val timeInfo: TimeInfo,
    private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * Replaced as a whole list by setupButtons and never edited in place. It stays null until
     * initialize calls setupButtons.
     */
    val buttons: MutableLiveData<List<DetailButton>> = MutableLiveData()
    /**
     * The current per-episode action sheet. An empty list means no sheet is shown, and every
     * action built by episodeMoreActions clears this list before it does its work.
     */
    val actionButtons: MutableLiveData<List<ActionButtonWrapper>> = MutableLiveData(emptyList())
    /**
     * Fired with the tapped button before a movie or series record, delete or prolong request.
     * unfreezeButtonsEvent is called only from failure callbacks; success callbacks call
     * setupButtons instead.
     */
    val freezeButtonEvent = SingleLiveEvent.Data<DetailButton>()
    val unfreezeButtonsEvent = SingleLiveEvent.Empty()
    val goToMoreInfoEvent = SingleLiveEvent.Empty()
    val goToPurchaseScreen = SingleLiveEvent.Data<Playable>()
    val selectedSeason = MutableLiveData<Season<out Episode>?>()
    val selectedSeasonEpisodes = MutableLiveData<List<EpisodeItem>>()
    val episodeUpdatedEvent = SingleLiveEvent.Data<Episode>()
    val allEpisodesUpdatedEvent = SingleLiveEvent.Empty()
    val favoritesUpdatedEvent = SingleLiveEvent.Empty()

    /**
     * Read from the shared view model on every access. The model may therefore differ between the
     * start of a request and its callback. recordMovie and prolongMovie keep the model they
     * started with, while deleteMovie and addOrRemoveToFavorites read it again when the request
     * finishes.
     */
    private val model: DetailModel?
        get() = mainViewModel.model.value

    private val disposables = CompositeDisposable()

    /**
     * Its prioritizeSeries and prioritizePvr flags decide which season is selected first and which
     * play, record and prolong buttons appear.
     */
    private lateinit var detailContext: DetailContext
    private lateinit var mainViewModel: EventDetailViewModel

    /**
     * The order of steps matters. The season is selected and the buttons are built from the model
     * already held by mainViewModel, and the refresh timer starts last. Each call schedules
     * another periodic refresh in the same disposables.
     */
    fun initialize(mainViewModel: EventDetailViewModel, detailContext: DetailContext) {
        this.mainViewModel = mainViewModel
        this.detailContext = detailContext
        getInitialSelectedSeason()?.let { changeSelectedSeason(it) }
        setupButtons()
        startUpdatingAvailabilityButton()
    }

    override fun onCleared() {
        super.onCleared()

        // Cancels pending repository requests and the refresh timer together, because every
        // subscription joined the same CompositeDisposable.
        disposables.clear()
    }

    /**
     * Converts the numeric id to a string for findSeason, so 3L looks up "3". Nothing happens when
     * the model is not a series or no season matches the id.
     */
    fun changeSelectedSeason(seasonId: Long) {
        val season = (model as? DetailModel.OfSeries)?.series?.findSeason(seasonId.toString())
        if (season != null) {
            changeSelectedSeason(season)
        }
    }

    /**
     * Creates one EpisodeItem for each episode. The record and delete buttons of each item capture
     * that episode, so a later tap acts on the episode captured here, even if the selected season
     * has changed since.
     */
    private fun changeSelectedSeason(season: Season<out Episode>) {
        selectedSeason.value = season

        selectedSeasonEpisodes.value = season.episodes.map { episode ->
            EpisodeItem(
                season,
                episode,
                recordEpisodeButton = RecordEpisode { recordEpisode(episode) },
                deleteEpisodeButton = DeleteEpisode { deleteEpisode(episode) },
                hasMoreActions = hasEpisodeMoreActions(episode)
            )
        }
    }

    /**
     * With prioritizeSeries the first season of the series is chosen; otherwise the model's
     * currentSeason is used. The result is null for models that are not series, and initialize
     * then skips season selection.
     */
    private fun getInitialSelectedSeason(): Season<out Episode>? {
        return if (detailContext.prioritizeSeries) {
            (model as? DetailModel.OfSeries)?.series?.seasons?.firstOrNull()
        } else {
            (model as? DetailModel.OfSeries)?.currentSeason
        }
    }

    fun playEpisode(episode: Episode) {
        mainViewModel.play(episode.playable, CollectorPlayAction.PLAY)
    }

    private fun refreshAllVisibleEpisodes() {
        allEpisodesUpdatedEvent.call()
    }

    private fun recordMovie() {
        // Only a broadcast movie can be recorded. The model captured here is the one updated with
        // the returned record. A result without a record changes neither the model nor the
        // buttons.
        val recordMovieModel = model as? DetailModel.OfMovie.Broadcast ?: return

        Rx.subscribeSingle(
            eventRepository.recordAndGetRecord(recordMovieModel.program), {
                it.getOrNull()?.let { record ->
                    recordMovieModel.setRecorded(record)
                    setupButtons()
                }
            }, {
                mainViewModel.handleRegularError(it)
                unfreezeButtonsEvent.call()
            }, disposables = disposables
        )
    }

    private fun deleteMovie() {
        // The record comes from a broadcast movie, which returns early when it has no record, or
        // from a fallback record. After deletion, only a broadcast movie is marked not recorded
        // and gets its buttons rebuilt. A fallback-record model is left as it is.
        val recordToDelete: Record = when (val model = this.model) {
            is DetailModel.OfMovie.Broadcast -> {
                model.record ?: return
            }
            is DetailModel.OfMovie.FallbackRecord -> {
                model.record
            }
            else -> return
        }

        Rx.subscribeCompletable(
            eventRepository.delete(recordToDelete), {
                when (val model = this.model) {
                    is DetailModel.OfMovie.Broadcast -> {
                        model.setNotRecorded()
                        setupButtons()
                    }
                    is DetailModel.OfMovie.FallbackRecord -> {
                    }
                    else -> {}
                }
            }, {
                mainViewModel.handleRegularError(it)
                unfreezeButtonsEvent.call()
            }, disposables = disposables
        )
    }

    private fun prolongMovie() {
        // Three conditions must all hold: a broadcast movie, marked prolongable, with an existing
        // record. The prolonged record from the repository then replaces the old one through
        // setRecorded.
        val movieModel = model as? DetailModel.OfMovie.Broadcast ?: return
        if (!movieModel.isProlongable) return

        val record = movieModel.record ?: return

        Rx.subscribeSingle(
            eventRepository.prolongAndGetRecord(record), {
                it.getOrNull()?.let { prolongedRecord ->
                    movieModel.setRecorded(prolongedRecord)
                    setupButtons()
                }
            }, {
                mainViewModel.handleRegularError(it)
                unfreezeButtonsEvent.call()
            }, disposables = disposables
        )
    }

    private fun recordSeries() {
        // An already recorded series makes no request. On success the buttons are rebuilt and
        // allEpisodesUpdatedEvent asks the view to refresh every visible episode row.
        val series = (model as? DetailModel.OfSeries.Broadcast)?.series ?: return
        if (series.isRecorded()) return

        Timber.d("#PVR => Record series started")
        Rx.subscribeCompletable(
            seriesRepository.record(series), {
                Timber.d("#PVR => Record series onComplete")
                setupButtons()
                refreshAllVisibleEpisodes()
            }, {
                mainViewModel.handleRegularError(it)
                unfreezeButtonsEvent.call()
            }, disposables = disposables
        )
    }

    private fun deleteSeries() {
        // Deletes recordings of a broadcast series. Like the other series actions, success
        // rebuilds the buttons and refreshes all episode rows.
        val series = (model as? DetailModel.OfSeries.Broadcast)?.series ?: return

        Rx.subscribeCompletable(
            seriesRepository.delete(series), {
                setupButtons()
                refreshAllVisibleEpisodes()
            }, {
                mainViewModel.handleRegularError(it)
                unfreezeButtonsEvent.call()
            }, disposables = disposables
        )
    }

    private fun stopRecordingSeries() {
        // Stops recording a broadcast series. It applies no extra check of its own, because
        // setupBroadcastSeriesButtons offers this button only for a recorded series.
        val series = (model as? DetailModel.OfSeries.Broadcast)?.series ?: return

        Rx.subscribeCompletable(
            seriesRepository.stopRecording(series), {
                setupButtons()
                refreshAllVisibleEpisodes()
            }, {
                mainViewModel.handleRegularError(it)
                unfreezeButtonsEvent.call()
            }, disposables = disposables
        )
    }

    private fun prolongSeries() {
        // A series that is not prolongable makes no request, even if the button was tapped.
        val series = (model as? DetailModel.OfSeries.Broadcast)?.series ?: return
        if (!series.isProlongable()) return

        Rx.subscribeCompletable(
            seriesRepository.prolong(series), {
                setupButtons()
                refreshAllVisibleEpisodes()
            }, {
                mainViewModel.handleRegularError(it)
                unfreezeButtonsEvent.call()
            }, disposables = disposables
        )
    }

    private fun addToFavorites() {
        addOrRemoveToFavorites(true)
    }

    private fun removeFromFavorites() {
        addOrRemoveToFavorites(false)
    }

    /**
     * Returns early in three cases: the model has no favorites support, it already has the wanted
     * state (so repeated taps send nothing), or no VOD entry exists. Only VOD movies and VOD
     * series supply an entry. On success the flag is set on whichever model is current at that
     * time, and then the buttons are rebuilt.
     */
    private fun addOrRemoveToFavorites(willBeFavorite: Boolean) {
        val favoritesModel = model as? DetailModel.OfFavorites ?: return
        if (favoritesModel.isInFavorites == willBeFavorite) return
        val vodEntry = when (val model = this.model) {
            is DetailModel.OfMovie.Vod -> model.playable.vodEntry
            is DetailModel.OfSeries.Vod -> model.vodEntry
            else -> null
        } ?: return

        val completable = if (willBeFavorite) {
            repository.addToFavorites(vodEntry)
        } else {
            repository.removeFromFavorites(vodEntry)
        }
        Rx.subscribeCompletable(
            completable, {
                (model as? DetailModel.OfFavorites)?.isInFavorites = willBeFavorite
                setupButtons()
                favoritesUpdatedEvent.call()
            }, {
                mainViewModel.handleRegularError(it)
                unfreezeButtonsEvent.call()
            }, disposables = disposables
        )
    }

    private fun recordEpisode(episode: Episode) {
        // Only broadcast episodes are recorded. The episode row is refreshed after both success
        // and failure. On failure, unlike the movie and series actions, unfreezeButtonsEvent is
        // not fired; the episode buttons built in changeSelectedSeason do not fire
        // freezeButtonEvent either.
        if (episode !is Episode.Broadcast) return
        Rx.subscribeCompletable(
            seriesRepository.recordEpisode(episode), {
                setupButtons()
                updateEpisode(episode)
                favoritesUpdatedEvent.call()
            }, {
                updateEpisode(episode)
                mainViewModel.handleRegularError(it)
            }, disposables = disposables
        )
    }

    private fun deleteEpisode(episode: Episode) {
        // Follows the same rules as recordEpisode: broadcast episodes only, and the row is
        // refreshed whatever the outcome.
        if (episode !is Episode.Broadcast) return
        Rx.subscribeCompletable(
            seriesRepository.deleteEpisode(episode), {
                setupButtons()
                updateEpisode(episode)
            }, {
                updateEpisode(episode)
                mainViewModel.handleRegularError(it)
            }, disposables = disposables
        )
    }

    /**
     * The builder is chosen by the concrete model type. Any other type, and a null model before
     * the shared model has loaded, gets an empty list.
     */
    internal fun setupButtons() {
        buttons.value = when (val model = this.model) {
            is DetailModel.OfMovie.Broadcast -> setupBroadcastMovieButtons(model)
            is DetailModel.OfSeries.Broadcast -> setupBroadcastSeriesButtons(model)
            is DetailModel.OfMovie.FallbackRecord -> setupFallbackRecordButtons(model)
            is DetailModel.OfMovie.Vod -> setupVodMovieButtons(model)
            is DetailModel.OfSeries.Vod -> setupVodSeriesButtons(model)
            else -> emptyList()
        }
    }

    /**
     * Buttons come in this order: play controls, More info, record or delete, then prolong. An
     * upsale detail shows no play controls.
     */
    private fun setupBroadcastMovieButtons(model: DetailModel.OfMovie.Broadcast): List<DetailButton> {
        val buttons = ArrayList<DetailButton>()

        if (!mainViewModel.isUpsaleDetail) {
            val livePlayable = model.getLivePlayable()
            if (livePlayable != null) {
                buttons += PlayLive {
                    mainViewModel.play(livePlayable, CollectorPlayAction.PLAY_LIVE)
                }
            }

            val playButton = generatePlayButton(model.playable)
            // When a live playable exists, the regular button is kept only if it is a real Play
            // button; a Purchase or NotAvailable button is dropped. Example: live content
            // available but the movie not playable gives [PlayLive, MoreInfo, ...].
            if (livePlayable == null || playButton is Play) {
                buttons += playButton
            }
        }

        buttons += MoreInfo({ goToMoreInfoEvent.call() }, TestingTag.DETAIL_MORE_INFO_PROGRAM)

        // A recorded movie offers Delete. Otherwise Record appears only when the playable can be
        // recorded. Both buttons freeze the tapped button before the request starts.
        if (model.isRecorded) {
            buttons += DeleteMovie {
                freezeButtonEvent.call(it)
                deleteMovie()
            }
        } else if (model.playable.canBeRecorded) {
            buttons += RecordMovie {
                freezeButtonEvent.call(it)
                recordMovie()
            }
        }

        // Appears only in a PVR-prioritized context. prolongMovie checks the prolongable flag
        // again when the button is tapped.
        if (detailContext.prioritizePvr && model.isProlongable) {
            buttons += ProlongMovie {
                freezeButtonEvent.call(it)
                prolongMovie()
            }
        }

        return buttons
    }

    private fun setupBroadcastSeriesButtons(model: DetailModel.OfSeries.Broadcast): List<DetailButton> {
        val buttons = ArrayList<DetailButton>()

        if (!mainViewModel.isUpsaleDetail) {
            // With prioritizeSeries, Play targets the first playable broadcast episode across all
            // seasons, and NotAvailable is shown when there is none. Otherwise the current episode
            // supplies the buttons, and none are added when there is no current episode.
            if (detailContext.prioritizeSeries) {
                val playableSeriesEpisode = model.series.getAllEpisodes().firstOrNull {
                    it is Episode.Broadcast && it.playable.canBePlayed
                }
                playableSeriesEpisode?.let { episode ->
                    buttons += Play {
                        // The play context is chosen when the button is tapped, from the same
                        // prioritizePvr flag that controls the Prolong button.
                        val playContext = if (detailContext.prioritizePvr) {
                            PlayContext.PVR_EPISODE
                        } else {
                            PlayContext.BROADCAST_EPISODE
                        }
                        mainViewModel.play(
                            (episode as Episode.Broadcast).playable,
                            CollectorPlayAction.PLAY,
                            playContext
                        )
                    }
                } ?: run {
                    buttons += DetailButton.NotAvailable()
                }
            } else {
                model.currentEpisode?.let { buttons += generatePlayEpisodeButtons(it, model.currentSeason) }
            }
        }

        buttons += MoreInfo({ goToMoreInfoEvent.call() }, TestingTag.DETAIL_MORE_INFO_SERIES)

        // A recorded series offers Stop recording. An unrecorded one offers Record only when its
        // channel is allowed. Delete is decided separately: it appears whenever past recorded
        // episodes exist according to timeInfo.
        if (model.series.isRecorded()) {
            buttons += StopRecordingSeries {
                freezeButtonEvent.call(it)
                stopRecordingSeries()
            }
        } else if (model.series.channel.isAllowed()) {
            buttons += RecordSeries {
                freezeButtonEvent.call(it)
                recordSeries()
            }
        }

        if (model.series.hasPastRecordedEpisodes(timeInfo)) {
            buttons += DeleteSeries {
                freezeButtonEvent.call(it)
                deleteSeries()
            }
        }

        if (detailContext.prioritizePvr && model.series.isProlongable()) {
            buttons += ProlongSeries {
                freezeButtonEvent.call(it)
                prolongSeries()
            }
        }

        return buttons
    }

    /**
     * Only the translated play word is bold. For a four-letter translation, the span covers
     * indices 0 to 4. When an episode has no number text, the result is the word followed by a
     * trailing space.
     */
    private fun getPlayEpisodeButtonText(episode: Episode, season: Season<out Episode>?): SpannableStringBuilder {
        val play = stringProvider.translate(Translation.PLAY)
        val number = episode.getNumberText(season) ?: ""
        val spannable = SpannableStringBuilder("$play $number")
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, play.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannable
    }

    /**
     * Builds a play button (or its purchase/not-available substitute) plus Delete. No More info or
     * Record is offered, and this Delete does not freeze the button before deleting.
     */
    private fun setupFallbackRecordButtons(model: DetailModel.OfMovie.FallbackRecord): List<DetailButton> {
        val buttons = ArrayList<DetailButton>()
        buttons += generatePlayButton(model.playable)
        buttons += DeleteMovie { deleteMovie() }
        return buttons
    }

    private fun setupVodMovieButtons(model: DetailModel.OfMovie.Vod): List<DetailButton> {
        val buttons = ArrayList<DetailButton>()

        if (!mainViewModel.isUpsaleDetail) {
            val playButton = generatePlayButton(model.playable)
            buttons += playButton
        }

        buttons += MoreInfo({ goToMoreInfoEvent.call() }, TestingTag.DETAIL_MORE_INFO_MOVIE)

        // Favorites buttons need both canModifyFavorites and a detail that is not an upsale. The
        // trailer button below is offered even in upsale details.
        if (model.canModifyFavorites) {
            if (!mainViewModel.isUpsaleDetail) {
                if (!model.isInFavorites) {
                    buttons += AddToFavorites { addToFavorites() }
                } else {
                    buttons += RemoveFromFavorites { removeFromFavorites() }
                }
            }
        }

        if (model.hasTrailer) {
            buttons += PlayTrailer {
                mainViewModel.play(model.trailerPlayable, CollectorPlayAction.PLAY)
            }
        }

        return buttons
    }

    private fun setupVodSeriesButtons(model: DetailModel.OfSeries.Vod): List<DetailButton> {
        val buttons = ArrayList<DetailButton>()

        if (!mainViewModel.isUpsaleDetail) {
            // The play logic mirrors the broadcast series case, with two differences. When no VOD
            // episode is playable, no NotAvailable placeholder is added, and no play context is
            // passed.
            if (detailContext.prioritizeSeries) {
                val playableSeriesEpisode = model.series.getAllEpisodes().firstOrNull {
                    it is Episode.Vod && it.playable.canBePlayed
                }
                playableSeriesEpisode?.let { episode ->
                    buttons += Play { mainViewModel.play((episode as Episode.Vod).playable, CollectorPlayAction.PLAY) }
                }
            } else {
                model.currentEpisode?.let { buttons += generatePlayEpisodeButtons(it, model.currentSeason) }
            }
        }

        buttons += MoreInfo({ goToMoreInfoEvent.call() }, TestingTag.DETAIL_MORE_INFO_SERIES)

        if (model.canModifyFavorites) {
            if (!mainViewModel.isUpsaleDetail) {
                if (!model.isInFavorites) {
                    buttons += AddToFavorites { addToFavorites() }
                } else {
                    buttons += RemoveFromFavorites { removeFromFavorites() }
                }
            }
        }

        if (model.hasTrailer) {
            buttons += PlayTrailer {
                mainViewModel.play(model.trailerPlayable, CollectorPlayAction.PLAY)
            }
        }

        return buttons
    }

    // Periodically rebuilds the buttons so that play availability follows the current time.
    private fun startUpdatingAvailabilityButton() {
        // The subscription joins disposables, so onCleared stops it along with the pending
        // requests.
        Rx.scheduleUI({ updatePlayButtons() }, PLAY_BUTTON_UPDATE_INTERVAL, PLAY_BUTTON_UPDATE_INTERVAL, disposables = disposables)
    }

    private fun updatePlayButtons() {
        // Only broadcast movie and series models are rebuilt on each tick. VOD and fallback-record
        // buttons keep the list built at their last setupButtons call.
        if (model is DetailModel.OfMovie.Broadcast || model is DetailModel.OfSeries.Broadcast) {
            setupButtons()
        }
    }

    /**
     * Checks in priority order: Play when the playable can be played now, Purchase when
     * isPurchaseButtonDisplayed allows it, and NotAvailable otherwise.
     */
    private fun generatePlayButton(playable: Playable): DetailButton =
        if (playable.canBePlayed) {
            Play { mainViewModel.play(playable, CollectorPlayAction.PLAY) }
        } else if (isPurchaseButtonDisplayed(playable)) {
            Purchase { goToPurchaseScreen.call(playable) }
        } else {
            DetailButton.NotAvailable()
        }

    private fun generatePlayEpisodeButtons(episode: Episode, season: Season<out Episode>?): List<DetailButton> {
        // The episode button follows the same order as generatePlayButton, but a playable episode
        // gets a PlayEpisode button labelled with its number.
        val playEpisodeButton = if (episode.playable.canBePlayed) {
            val text = getPlayEpisodeButtonText(episode, season)
            PlayEpisode(text) { playEpisode(episode) }
        } else if (isPurchaseButtonDisplayed(episode.playable)) {
            Purchase { goToPurchaseScreen.call(episode.playable) }
        } else {
            DetailButton.NotAvailable()
        }

        // A live button exists only for a broadcast episode whose content is live and whose
        // converted live playable can be played.
        val livePlayableButton = (episode as? Episode.Broadcast)?.run {
            if (playable.isContentLive) {
                val livePlayable = playableConverter.convertBroadcastPlayableToLivePlayable(playable)
                if (livePlayable.canBePlayed) {
                    PlayLive { mainViewModel.play(livePlayable, CollectorPlayAction.PLAY_LIVE) }
                } else {
                    null
                }
            } else {
                null
            }
        }

        // When a live button exists, the episode button is kept beside it only if it is a real
        // PlayEpisode and the episode's playable is not itself live. Example: a live broadcast
        // episode that cannot be played from the start but can be watched live gives [PlayLive].
        return if (livePlayableButton != null) {
            if (playEpisodeButton is PlayEpisode && episode.playable !is LivePlayable) {
                listOf(playEpisodeButton, livePlayableButton)
            } else {
                listOf(livePlayableButton)
            }
        } else {
            listOf(playEpisodeButton)
        }
    }

    /**
     * All four conditions must hold, so a non-VOD playable never gets Purchase, and neither does a
     * VOD entry with an empty order.
     */
    private fun isPurchaseButtonDisplayed(playable: Playable): Boolean {
        return mainViewModel.isUpsaleAllowed &&
                !mainViewModel.isUpsaleDetail &&
                playable is VodPlayable &&
                playable.vodEntry.order.isNotEmpty()
    }

    private fun updateEpisode(episode: Episode?) {
        // A null episode is ignored, so no update event fires.
        episode ?: return
        episodeUpdatedEvent.call(episode)
    }

    /**
     * Returns true only for broadcast episodes that are recorded or can be recorded. The same
     * check sets each item's more-actions flag and decides what episodeMoreActions builds.
     */
    private fun hasEpisodeMoreActions(episode: Episode): Boolean {
        return isRecordOptionsAvailable(episode) && episode is Episode.Broadcast
    }

    /**
     * Builds the action sheet: Delete for a recorded episode or Record otherwise, followed by
     * Cancel. Each action clears the sheet before clicking the button stored in the item, so it
     * runs the same deleteEpisode or recordEpisode closure that the row uses. When no episode
     * action applies, Cancel is not added, and publishing the empty list closes any open sheet.
     */
    fun episodeMoreActions(episodeItem: EpisodeItem) {
        val actions = mutableListOf<ActionButtonWrapper>()
        if (hasEpisodeMoreActions(episodeItem.episode) && episodeItem.episode is Episode.Broadcast) {
            val recordEpisodeAction = if (episodeItem.episode.isRecorded()) {
                ActionButtonWrapper(
                    R.drawable.ic_detail_action_remove,
                    stringProvider.translate(Translation.DELETE_EPISODE),
                    action = {
                        actionButtons.value = listOf()
                        episodeItem.deleteEpisodeButton.click()
                    }
                )
            } else {
                ActionButtonWrapper(
                    R.drawable.ic_detail_record,
                    stringProvider.translate(Translation.RECORD_EPISODE),
                    action = {
                        actionButtons.value = listOf()
                        episodeItem.recordEpisodeButton.click()
                    }
                )
            }
            actions.add(recordEpisodeAction)
        }

        if (actions.isNotEmpty())
            actions.add(
                ActionButtonWrapper(
                    R.drawable.ic_detail_action_cancel,
                    stringProvider.translate(Translation.CANCEL),
                    action = { actionButtons.value = listOf() }
                )
            )
        actionButtons.value = actions.toList()
    }

    /**
     * Because an already recorded episode also qualifies, a recorded episode keeps its delete
     * option even after it can no longer be recorded.
     */
    private fun isRecordOptionsAvailable(episode: Episode): Boolean {
        return episode is Episode.Broadcast && (episode.playable.canBeRecorded || episode.isRecorded())
    }
}
