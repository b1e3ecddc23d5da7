/*
 * Drives the event detail screen by loading a broadcast program, a recording or a VOD entry
 * through the repositories and publishing the result as LiveData. Each response becomes a
 * DetailModel built by a creator made for the detail context, along with the backdrop, a tinted
 * poster copy and the loading and progress-bar flags. `initialize` must run before `load` or
 * `play`, because it fills the lateinit fields both rely on. Load failures clear repository caches
 * and fire one-shot error events. Play requests pass a PIN check, update the collector data and
 * are posted on the main bus.
 */
package cz.garrolix.android.screens.detail_old

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setOverlayColorFilter
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.eventdetail.DetailModel
import cz.garrolix.android.entities.eventdetail.DetailModelCreator
import cz.garrolix.android.entities.extensions.determinePlayContext
import cz.garrolix.android.entities.extensions.isLocked
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.EventDetailRepository
import cz.garrolix.android.repository.EventDetailRepository.LoadBroadcastResponse
import cz.garrolix.android.repository.EventDetailRepository.LoadVodResponse
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.android.utils.collector.CollectorPlayAction
import cz.garrolix.android.utils.collector.PlayCollectorData

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Milliseconds to wait before showing the progress bar, so a load that finishes sooner never shows
 * it.
 */
private const val PROGRESS_BAR_DELAY = 200L

// TODO - refactor duplicates, and proper model<->view communication
class EventDetailViewModel @Inject constructor(
	@ApplicationContext private val appContext: Context,
	private val repository: EventDetailRepository,
	private val pinInfo: PinInfo,
	private val channelRepository: ChannelRepository,
	private val mainRxBus: MainRxBus,
	private val stringProvider: StringProvider,
	private val modelCreatorFactory: DetailModelCreator.Factory
) : ViewModel() {

	/**
	 * Passed as `loadPoster` for EPG loads, so broadcast details request a poster.
	 */
	val isUpsaleAllowed = true
	// on start, block whole screen with loading overlay
	val loadingOverlayDisplayed = MutableLiveData(true)

	// show progress bar delayed after 200ms
	val progressBarDisplayed = MutableLiveData(false)

	val background = MutableLiveData<Drawable>()
	val tintedPosterBackground = MutableLiveData<Drawable?>(null)
	val model = MutableLiveData<DetailModel>()
	/**
	 * Public `handleRegularError` fires this one, while the load paths fire `criticalErrorEvent`.
	 */
	val regularErrorEvent = SingleLiveEvent.Data<Throwable>()
	val criticalErrorEvent = SingleLiveEvent.Data<Throwable>()

	/**
	 * Kept apart from `disposables` so the pending progress-bar task can be cancelled on finish
	 * without disposing running load subscriptions.
	 */
	private val progressBarDisposables = CompositeDisposable()
	private val disposables = CompositeDisposable()

	private lateinit var detailContext: DetailContext
	private lateinit var initialParcelable: Parcelable
	var isUpsaleDetail: Boolean = false
		private set
	private lateinit var modelCreator: DetailModelCreator

	private var playCollectorData: PlayCollectorData? = null

	/**
	 * Must be called before `load` or `play`, since reading a lateinit property before it is set
	 * throws UninitializedPropertyAccessException.
	 */
	fun initialize(
		detailContext: DetailContext,
		initialParcelable: Parcelable,
		isUpsaleDetail: Boolean,
		playCollectorData: PlayCollectorData
	) {
		this.detailContext = detailContext
		this.initialParcelable = initialParcelable
		this.isUpsaleDetail = isUpsaleDetail
		this.playCollectorData = playCollectorData
		modelCreator = modelCreatorFactory.create(detailContext)
	}

	// TODO - Move errors up directly into interface
	fun handleRegularError(t: Throwable) {
		repository.clearCachesSync() // so for next time loading will be forced.
		regularErrorEvent.call(t)
	}

	private fun handleCriticalError(t: Throwable) {
		repository.clearCachesSync()
		criticalErrorEvent.call(t)
	}

	fun play(
		playable: Playable?,
		playAction: CollectorPlayAction,
		playContext: PlayContext? = null
	) {
		if (playable == null) return
		// When the playable is PIN protected and the PIN is not unlocked, playback is wrapped in a
		// closure that the PIN dialog runs after unlocking; otherwise it is requested at once.
		if (playable.isPinProtected && (pinInfo.isPinUnlocked == false)) {
			mainRxBus.showPinDialogEvent.post(PinAction(
				doAfterUnlockFunc = { requestPlaybackEvent(playable, playAction, playContext) }
			))
		} else {
			requestPlaybackEvent(playable, playAction, playContext)
		}
	}

	private fun requestPlaybackEvent(
		playable: Playable,
		playAction: CollectorPlayAction,
		playContext: PlayContext?
	) {
		// The collector data is changed in place first, so the posted event carries the chosen
		// play action.
		playCollectorData?.let {
			updatePlayAction(it, playAction)
		}
		// Without an explicit play context, one is derived from the current model value and the
		// playable.
		mainRxBus.requestPlaybackEvent.post(
			RequestPlaybackEvent(
				playable,
				playContext ?: detailContext.determinePlayContext(model.value, playable),
				playCollectorData
			)
		)
	}

	private fun onLoadingStarted() {
		loadingOverlayDisplayed.value = true
		progressBarDisplayed.value = false
		// Sets the flag after 200 ms unless `onLoadingFinished` clears `progressBarDisposables`
		// first.
		Rx.delayUI({ progressBarDisplayed.value = true }, PROGRESS_BAR_DELAY, progressBarDisposables)
	}

	private fun onLoadingFinished() {
		// Cancels a still-pending delayed task so it cannot switch the progress bar back on after
		// loading ended.
		progressBarDisposables.clear()
		progressBarDisplayed.value = false
		loadingOverlayDisplayed.value = false
	}

	/**
	 * The overlay is shown before dispatching, and any type other than Program, Record or VodEntry
	 * throws IllegalArgumentException.
	 */
	fun load() {
		onLoadingStarted()
		when (initialParcelable) {
			is Program -> loadEpgEvent(initialParcelable as Program)
			is Record -> loadPvr(initialParcelable as Record)
			is VodEntry -> loadVod(initialParcelable as VodEntry)
			else -> throw IllegalArgumentException("#detail Invalid event class: Program/Record/VodEntry allowed, but ${initialParcelable.javaClass.simpleName} provided")
		}
	}

	private fun loadEpgEvent(program: Program) {
		Rx.subscribeSingle(
			repository.loadEpgEvent(
				program = program,
				loadPoster = isUpsaleAllowed,
				detailContext = detailContext
			),
			{ response ->
				if (response.channel.isLocked(pinInfo) == false) {
					background.value = response.backdrop
					tintedPosterBackground.value = createTintedImage(response.poster)
					// The `when` covers both broadcast response kinds, movie and series.
					model.value = when (response) {
						is LoadBroadcastResponse.MovieResponse -> {
							modelCreator.createBroadcastMovieModel(
								response.program,
								response.channel,
								response.record
							)
						}
						is LoadBroadcastResponse.SeriesResponse -> {
							modelCreator.createBroadcastSeriesModel(
								response.series,
								response.currentProgram
							)
						}
					}
				}
				onLoadingFinished()
			},
			{ handleCriticalError(it) },
			disposables = disposables
		)
	}

	private fun loadPvr(record: Record) {
		// record with program, load program
		if (record.program != null) {
			// A record that has a program goes through the EPG path, so its model is built from
			// that program.
			loadEpgEvent(record.program!!)
		}
		// fallback to record itself (record without epg program)
		else {
			// Without a program, only the channel is fetched by the record's channel id, and no
			// backdrop or poster is set on this path.
			Rx.subscribeSingle(
				channelRepository.getChannelById(record.recordInfo.channelId),
				{ channel ->
					if (channel.isLocked(pinInfo) == false) {
						model.value = modelCreator.createFallbackRecordModel(channel, record)
					}
					onLoadingFinished()
				},
				{ handleCriticalError(it) },
				disposables = disposables
			)
		}
	}

	private fun loadVod(vodEntry: VodEntry) {
		Rx.subscribeSingle(
			repository.loadVod(
				vodEntry = vodEntry,
				loadPoster = true
			),
			{ response ->
				background.value = response.backdrop
				tintedPosterBackground.value = createTintedImage(response.poster)
				// A response that is neither Movie nor Series leaves the model unchanged, though
				// loading still finishes.
				if (response is LoadVodResponse.Movie) {
					model.value = modelCreator.createVodMovieModel(response.vodEntryFull)
				} else if (response is LoadVodResponse.Series) {
					model.value = modelCreator.createVodSeriesModel(
						vodEntryFull = response.vodEntryFull,
						seasons = response.categoriesWithEntries,
						currentEpisode = response.currentEpisode
					)
				}
				onLoadingFinished()
			},
			{ handleCriticalError(it) },
			disposables = disposables
		)

	}

	/**
	 * Makes a new mutated drawable from the constant state so the colour filter does not reach
	 * other users of the same image. Returns null when the image or its constant state is null.
	 */
	private fun createTintedImage(image: Drawable?): Drawable? {
		return image
			?.constantState
			?.newDrawable()
			?.mutate()
			?.let {
				it.setOverlayColorFilter(appContext, R.color.gray975_opacity_8)
				return@let it
			}
	}

	fun getSeasonText(season: Season<*>): String {
		// For example, a season numbered 2 gives SEASONS_D formatted with 2. Without a number the
		// season name is used, or the EPISODES text when the name is null too.
		return season.number?.let {
			stringProvider.translate(Translation.SEASONS_D, it)
		} ?: run {
			season.name ?: stringProvider.translate(Translation.EPISODES)
		}
	}

	/**
	 * Clearing both composites stops pending loads and the delayed flag from touching LiveData
	 * after the ViewModel is gone.
	 */
	override fun onCleared() {
		super.onCleared()
		disposables.clear()
		progressBarDisposables.clear()
	}

	private fun updatePlayAction(
		playCollectorData: PlayCollectorData,
		playAction: CollectorPlayAction
	) {
		// Home-screen data gets the action id directly. Source data is updated only through the
		// home-screen data it wraps, and any other kind is left as is.
		if (playCollectorData is PlayCollectorData.HomeScreenPlayCollectorData) {
			playCollectorData.playAction = playAction.id
		} else if (playCollectorData is PlayCollectorData.SourcePlayCollectorData) {
			playCollectorData.takeIf {
				it.homeScreenPlayCollectorData != null
			}?.run {
				homeScreenPlayCollectorData?.playAction = playAction.id
			}
		}
	}
}
