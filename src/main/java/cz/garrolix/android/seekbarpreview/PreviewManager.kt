package cz.garrolix.android.seekbarpreview

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.ProgressBar

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.github.rubensousa.previewseekbar.PreviewLoader

import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setInvisible
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.entities.timeddata.TimedData
import cz.garrolix.android.entities.timeddata.TimedDataEntry
import cz.garrolix.android.entities.timeddata.TimedDataKey
import cz.garrolix.android.entities.timeddata.TimedDataThumbnail
import cz.garrolix.android.repository.TimedDataRepository
import cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

private const val EXTRA_LOGS = false
private const val LOADING_THRESHOLD = 250L // time used to batch requests, its relatively low so it should not be noticeable by user
private const val PROGRESS_BAR_SHOW_THRESHOLD = 100L // if load time is under this threshold, spinner isn't shown
private const val RETRY_ATTEMPTS = 1L

/**
 * This class handles the TimeData communication:
 * Initiates new download and caching after Playback Url change.
 *
 * Handles the view communication.  If possible, shows the Thumbnail.
 *
 * Please note that every pending TimedData request is canceled when the playback changes.
 * */
@Singleton
class PreviewManager @Inject constructor(
        private val repository: TimedDataRepository,
        @ApplicationContext private val context: Context
) : PreviewLoader {

    private var timedDataUrl: String? = null

    private var previewImage: ImageView? = null
    private var loadingProgressBar: ProgressBar? = null
    private var seekLayout: PreviewSeekLayout? = null

    private var userWantsToShowPreview: Boolean = false

    private var timedData: TimedData? = null

    // container for timed data requests and preview processing
    private val requestDisposables = CompositeDisposable()

    /**
     * This method is called when the view is created.
     * Views and seekbar layout are set.
     * */
    fun connect(
            previewImage: ImageView,
            loadingProgressBar: ProgressBar,
            seekLayout: PreviewSeekLayout
    ) {
        Timber.d("#Preview connected")
        this.previewImage = previewImage
        this.loadingProgressBar = loadingProgressBar
        this.seekLayout = seekLayout
    }

    /**
     * This method is called when a playback is changed.
     * It cancels pending spinner updates and old requests, then shows the loading spinner.
     * Then it sets whether seekbar can show preview.
     * Lastly, it kick starts new download of timeData.
     *
     * @param timedDataUrl if it equals the current url, nothing happens and function returns.
     *                                          Otherwise, new url replaces old url, seekbar information is updated
     *                                              and timeData are downloaded (if null, preview is unavailable).
     * @param isPlaybackLive live or archive
     * */
    fun onPlaybackChanged(
        timedDataUrl: String?,
        isPlaybackLive: Boolean
    ) {
        // A null url never returns early, so each null playback clears requests and marks the
        // preview unavailable again.
        if (timedDataUrl != null && this.timedDataUrl == timedDataUrl) {
            return
        }
        this.timedDataUrl = timedDataUrl
        Timber.d("#Preview onPlaybackChanged @$timedDataUrl")

        // clear all queued requests
        progressBarDisposables.clear()
        // Old requests are cancelled before the new download so responses for a previous url
        // cannot overwrite timedData.
        requestDisposables.clear()
        loadingProgressBar?.setVisible()

        // Preview is enabled optimistically for any non-null url and turned off later if no data
        // or thumbnail is found.
        seekLayout?.setShowPreview(timedDataUrl != null)
        downloadTimedData(timedDataUrl, isPlaybackLive)
    }

    fun disconnect() {
        Timber.d("#Preview disconnected")

        timedDataUrl = null

        previewImage = null
        loadingProgressBar = null
        seekLayout = null

        progressBarDisposables.clear()
        requestDisposables.clear()
    }

    fun showPreview() {
        Timber.d("#Preview requestedShow")
        userWantsToShowPreview = true
        seekLayout?.showPreview()
    }

    fun hidePreview() {
        Timber.d("#Preview requestedHide")
        userWantsToShowPreview = false
        seekLayout?.hidePreview()
    }

    /* ---- Preview downloading and displaying ---- */

    private fun downloadTimedData(timedDataUrl: String?, isPlaybackLive: Boolean) {
        timedDataUrl ?: return noTimeDataAvailable()

        Rx.subscribeSingle(
                repository.getTimedData(timedDataUrl, !isPlaybackLive).retry(RETRY_ATTEMPTS),
                { timedData ->
                    this.timedData = timedData
                    startRefreshingTimedDataIfNeeded(timedDataUrl, timedData)
                    startProcessingPreviewData()
                }, {
                    noTimeDataAvailable()
                }, disposables = requestDisposables)
    }

    private fun startRefreshingTimedDataIfNeeded(playbackUrl: String, timedData: TimedData) {
        // refreshInterval is in seconds, e.g. 30 becomes 30000 ms. With no interval, no periodic
        // refresh is scheduled.
        val interval = timedData.refreshInterval?.let { it * 1000L } ?: return
        Rx.scheduleSingle(
                single = { repository.getTimedData(playbackUrl, useCache = false).retry(RETRY_ATTEMPTS) },
                delayMs = interval,
                periodMs = interval,
                onSuccess = { newTimeData ->
                    Timber.d("#Preview refreshing TimeData")
                    timedData.updateWith(newTimeData)
                },
                disposables = requestDisposables
        )
    }

    private fun startProcessingPreviewData() {
        // Positions are batched every 250 ms or per 8 items, and only the last one per batch is
        // loaded, so fast scrubbing issues few image requests.
        Rx.subscribeObservable(
                sourceBuffer.buffer(LOADING_THRESHOLD, TimeUnit.MILLISECONDS, 8),
                {
                    // An empty batch (no seeking in the window) yields null and does nothing.
                    it.lastOrNull()?.let(this::onPreviewRequested)
                }, disposables = requestDisposables)
    }



    /**
     * This subject lives for the whole singleton, so only the subscription is cancelled on
     * playback change, not the source itself.
     */
    private val sourceBuffer: PublishSubject<Long> = PublishSubject.create<Long>()
    override fun loadPreview(currentPosition: Long, max: Long) {
        sourceBuffer.onNext(currentPosition)
    }

    private fun onPreviewRequested(position: Long) {

        // handle thumbnail availablility
        val thumbnail = getThumbnail(position)
        if (thumbnail == null) {
            onThumbnailNotAvailable()
            return
        }

        // display thumbnail if allowed to do so
        if (userWantsToShowPreview) {
            displayThumbnail(thumbnail)
        }
    }

    private fun getThumbnail(
        seekbarPositionMs: Long
    ): TimedDataThumbnail? {
        // Thumbnails are searched only after timedData has loaded. Before that, every position
        // counts as unavailable.
        val timedData = timedData ?: return null
        val startTime = timedData.startTime ?: return null
        // convert position to seconds, calculate hypothetical entry Id
        val assumedEntryId = startTime + seekbarPositionMs / 1000
        val assumedEntryKey = TimedDataKey(
            start = assumedEntryId,
            type = TimedDataEntry.Type.THUMBNAIL
        )

        // floorEntry picks the greatest key not above the assumed id, i.e. the latest entry
        // starting at or before that second.
        val thumbEntry = timedData.entries.floorEntry(assumedEntryKey) ?: return null
        // check if thumbnail is valid one (in scope of known entry timestamp eg. we might have some holes before first thumbnail)
        val start = thumbEntry.value.start
        // An entry with no end is treated as open-ended and covers every later id.
        val end = thumbEntry.value.end ?: Double.MAX_VALUE

        return if (start <= assumedEntryId && assumedEntryId <= end) {
            // The cast yields null when the floor entry is not a thumbnail.
            thumbEntry.value as? TimedDataThumbnail
        } else {
            null
        }
    }


    private fun transformThumbnail(thumbnail: TimedDataThumbnail): PreviewTransformation? {
        val list = with(thumbnail) { listOfNotNull(x, y, width, height) }
        // If any of x, y, width or height is null, there is no crop area and no transformation.
        if (list.size != 4) {
            return null
        }
        return PreviewTransformation(
            x = list[0],
            y = list[1],
            width = list[2],
            height = list[3],
            hashCode = thumbnail.start
        )
    }

    private fun onThumbnailAvailable() {
        seekLayout?.setShowPreview(true)
        Timber.d("#Preview onThumbnailAvailable")

        // change UI. if user wants to show preview or will want to show one soon, it'll be shown
        if (userWantsToShowPreview && seekLayout?.isShowingPreview() == false) {
            seekLayout?.showPreview()
        }
    }

    private fun onThumbnailNotAvailable() {
        seekLayout?.hidePreview()
        seekLayout?.setShowPreview(false)
    }

    private fun noTimeDataAvailable() {
        Timber.d("#Preview noTimeDataAvailable")
        timedData = null
        // Clearing also stops any refresh or preview-batching subscriptions tied to the previous
        // data.
        requestDisposables.clear()
        onThumbnailNotAvailable()
    }

    private fun displayThumbnail(thumbnail: TimedDataThumbnail) {
        Timber.d("#Preview thumbnail display request @${thumbnail.start}")
        // A missing prefix becomes an empty string, so thumbnail.url alone is used.
        val url = "${timedData?.prefixUrl.orEmpty()}${thumbnail.url}"

        if (TextUtils.isEmpty(url)) {
            onThumbnailNotAvailable()
            return
        }

        // Glide.with may throw, and such a failure is logged instead of crashing the seek.
        runCatching {
            Glide.with(context)
        }.onSuccess {
            it.load(url)
                .priority(Priority.IMMEDIATE)
                .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .let { request ->
                    // Without a complete crop area the whole image is shown untransformed.
                    transformThumbnail(thumbnail)?.let { request.transform(it) } ?: request
                }
                .into(glideTarget)

        }.onFailure {
            Timber.e(it)
        }
    }

    /* ---- Handling image loading and display spinner ---- */

    private val progressBarDisposables = CompositeDisposable()

    private val glideTarget = object : PreviewGlideTarget() {

        override fun onLoadStarted(placeholder: Drawable?) {
            Timber.d("#Preview onLoadStarted")
            // The spinner appears only if loading takes over 100 ms. onResourceReady cancels it
            // before it fires.
            Rx.delayUI(
                    task = {
                        loadingProgressBar?.setVisible()
                        previewImage?.setInvisible()
                    },
                    delayMs = PROGRESS_BAR_SHOW_THRESHOLD,
                    disposables = progressBarDisposables
            )
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            Timber.d("#Preview onLoadFinished")
            onThumbnailNotAvailable()
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            Timber.d("#Preview onResourceReady")
            // This cancels the pending spinner so it cannot show after the image has arrived.
            progressBarDisposables.clear()

            loadingProgressBar?.setGone()
            previewImage?.setVisible()
            previewImage?.setImageDrawable(resource)

            onThumbnailAvailable()
        }
    }

    val isPreviewVisible: Boolean
        get() = userWantsToShowPreview
}
