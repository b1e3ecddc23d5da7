/*
 * Drives the video player's control overlay: the play/pause, replay, seek, lock, aspect-ratio and
 * audio/subtitle buttons, the seek bar with thumbnail preview, the time labels and the VAST ad
 * widgets (skip button, ad counter, click-through button). State comes from a VideoViewModel
 * shared with the parent fragment and from the injected MediaController. LiveData observers
 * registered in observeData redraw the views on each tick or state change. Button seeks build up
 * in viewModel.totalSeekMs on top of viewModel.lastSeekProgress, and the shown progress adds that
 * offset until the view model resets it. Every view access goes through the nullable binding, so
 * callbacks that arrive after onDestroyView do nothing.
 */
package cz.garrolix.android.screens.video

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.github.rubensousa.previewseekbar.PreviewBar
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.print
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.extensions.getActualStartTimeOffset
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.PvrPlayback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.databinding.FragmentPlayerControlsBinding
import cz.garrolix.android.entities.playable.AdPlayable
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.seekbarpreview.PreviewManager
import cz.garrolix.android.ui.TouchListeners
import cz.garrolix.android.util.extensions.showUrlCustomInTab
import cz.garrolix.android.vast.AdPlaybackListener
import cz.garrolix.android.vast.debug.VastDebugInfoListener
import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd
import cz.garrolix.android.vast.overlay.VastButtonDynamicAnimationManager
import cz.garrolix.android.vast.seekbar.SeekBarSegment
import cz.garrolix.android.vast.seekbar.SeekBarSegmentConverter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.Duration
import timber.log.Timber

@AndroidEntryPoint
class PlayerControlsFragment : Hilt_PlayerControlsFragment(), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Assigned in onAttach, so it is ready before onCreateView and onViewCreated read it.
     */
    private lateinit var viewModel: VideoViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; observers, ad listeners and the
     * animation manager's getters may still run outside that window, so every use is a safe call.
     */
    private var binding: FragmentPlayerControlsBinding? = null
    @Inject lateinit var mediaController: MediaController
    @Inject lateinit var seekBarSegmentConverter: SeekBarSegmentConverter
    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var vastButtonDynamicAnimationManager: VastButtonDynamicAnimationManager
    @Inject lateinit var previewManager: PreviewManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the parent fragment, so this fragment shares one VideoViewModel instance with
        // it and with any sibling that does the same; requireParentFragment throws if this
        // fragment is not nested.
        viewModel = ViewModelProvider(requireParentFragment()).get(VideoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlayerControlsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forced so the bar and labels are filled at once, even while the view model is still
        // loading after a seek-bar drag.
        updateVideoProgress(forceUpdate = true)
        setupSkipButton()
        setUpReplayButton()
        setUpLockButton()
        setUpPauseButton()
        setUpRatioButton()
        setUpAudioSubtitlesButton()
        setUpSeekBar()
        setUpSeekButtons()
        // The preview manager is connected here, and onDestroyView disconnects it.
        setUpSeekBarPreview()
        setUpAdButton()
        setAdButtonSpringAnimation()
        // Runs last: creating the ad listeners immediately runs callbacks that touch the ad views,
        // and those must already be set up.
        observeData()
    }

    override fun onDestroyView() {
        // Removed before binding is cleared, because the view tree observer can only be reached
        // through the binding.
        binding?.previewSeekBarLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        previewManager.disconnect()
        binding = null
        super.onDestroyView()
    }

    private fun observeData() = with(viewModel) {
        // Each setUp call first runs an initial callback against the current ad state, then its
        // listener is handed to the view model, so the UI matches an ad that started before this
        // view existed.
        connectVastDebugInfoListeners(setUpVastDebugListener())
        connectMainAdPlaybackListener(setUpMainAdPlaybackListener())
        connectClientAdPlaybackListener(setUpClientAdPlaybackListener())

        playerControlsVisibilityState.observe(viewLifecycleOwner) {
            setPlayerComponentsVisibility()
        }
        // A seek refresh redraws the whole overlay and also re-evaluates seek touch handling and
        // the enabled state of the seek buttons.
        seekButtonRefreshEvent.observe(viewLifecycleOwner) {
            setPlayerComponentsVisibility()
            updateSeekButtons()
        }
        playerButtonState.observe(viewLifecycleOwner, ::setPlayerButton)
        replayButtonState.observe(viewLifecycleOwner) {
            setPlayButtonsVisibility()
        }
        ratioButtonState.observe(viewLifecycleOwner) {
            setRatioButtonVisibility()
        }
        // Periodic tick: updates the ad button countdown and lets the view model update time data
        // through the preview manager.
        uiUpdateTickEvent.observe(viewLifecycleOwner) {
            updateAdButtonState()
            setupTimeData(previewManager)
        }
        // Not forced, so updateVideoProgress skips these ticks while loading after a drag and the
        // bar stays where the user released it.
        uiSeekBarTickEvent.observe(viewLifecycleOwner) {
            updateVideoProgress()
        }
        vastSegments.observe(viewLifecycleOwner) { segments ->
            binding?.mediaControllerProgress?.setupSegments(segments)
            // The beginning offset is applied together with each new segment list.
            binding?.mediaControllerProgress?.setupBeginning(getActualStartTimeOffset(mediaController.playback))
        }
        // On any playback state change the preview is hidden and the accumulated button seek is
        // dropped.
        currentPlaybackState.observe(viewLifecycleOwner) {
            previewManager.hidePreview()
            viewModel.resetSeek()
        }
    }

    private fun setPlayerComponentsVisibility() {
        // A missing LiveData value counts as hidden, which also makes the background transparent.
        val visible = viewModel.playerControlsVisibilityState.value ?: false
        binding?.background?.setBackgroundColor(ContextCompat.getColor(requireContext(), if (visible) R.color.player_track_background else R.color.transparent_color))
        setPlayButtonsVisibility()
        setRatioButtonVisibility()
        setAudioSubtitlesButtonVisibility()
        setLockButtonVisibility()
        // Reapplied here because the client-ad state that decides label visibility and thumb tint
        // can change between refreshes.
        setUpSeekBar()
    }

    private fun setRatioButtonVisibility() {
        // Both LiveData values must be exactly true; null on either side hides the button.
        val visible =
            viewModel.playerControlsVisibilityState.value == true &&
            viewModel.ratioButtonState.value == true
        binding?.aspectRatio?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setLockButtonVisibility() {
        // Hidden during any ad, whether or not the rest of the controls are visible.
        binding?.lock?.visibility = if (viewModel.isPlayingAd()) View.GONE else View.VISIBLE
    }

    private fun setUpSeekBar() {
        // During a client ad the time labels are hidden and the thumb is tinted white instead of
        // the brand color.
        val isClientAdActive = viewModel.isClientAdActive()
        binding?.timeCurrent?.visibility = if (isClientAdActive) View.GONE else View.VISIBLE
        binding?.endTime?.visibility = if (isClientAdActive) View.GONE else View.VISIBLE
        val color = if (isClientAdActive) R.color.white else R.color.brand
        binding?.mediaControllerProgress?.thumb?.setTint(ContextCompat.getColor(requireContext(), color))
    }

    private fun setUpSeekBarPreview() {
        // Returns without wiring anything if any of the three preview views is missing.
        val previewView = binding?.previewImage ?: return
        val progressbar = binding?.seekbarProgressbar ?: return
        val previewSeekBarLayout = binding?.previewSeekBarLayout ?: return
        previewManager.connect(previewView, progressbar, previewSeekBarLayout)
        binding?.previewSeekBarLayout?.setPreviewLoader(previewManager)
        // The scrub listener clamps and stores the dragged position; see getSeekPreviewListener.
        binding?.mediaControllerProgress?.addOnPreviewChangeListener(getSeekPreviewListener())
        binding?.previewSeekBarLayout?.setAndroidTV(false)
    }

    private fun setAdButtonSpringAnimation() {
        // Removing before adding makes repeated calls register the fragment only once;
        // onGlobalLayout then forwards every layout pass of the seek bar layout to the animation
        // manager.
        val seekbarLayoutObserver = binding?.previewSeekBarLayout?.viewTreeObserver ?: return
        with(seekbarLayoutObserver) {
            removeOnGlobalLayoutListener(this@PlayerControlsFragment)
            addOnGlobalLayoutListener(this@PlayerControlsFragment)
        }
    }

    private fun setUpAdButton() {
        val bnd = binding?.adButton ?: return
        // Geometry is passed as function references, so the manager reads current sizes and
        // positions on each call; each getter returns 0 once the binding is gone.
        vastButtonDynamicAnimationManager.setup(
            autoInit = false,
            adButton = bnd,
            getIsAdButtonNotHidden = ::isAdButtonNotHidden,
            getPreviewFrameWidth = ::getPreviewFrameWidth,
            getPreviewFrameX = ::getPreviewFrameX,
            getPreviewFrameY = ::getPreviewFrameY,
            getSeekBarWidth = ::getSeekBarWidth,
            getEndTimeWidth = ::getEndTimeWidth,
            paddingBottomDp = -16,
        )
    }

    private fun updateSeekButtons() {
        // When seeking is disabled, a touch listener that returns true consumes every event, so
        // the bar cannot be dragged; otherwise the preview show/hide listener is attached.
        if (viewModel.isSeekDisabled()) {
            binding?.mediaControllerProgress?.setOnTouchListener { _, _ -> true }
        } else {
            TouchListeners(binding?.mediaControllerProgress).addListener(getOnTouchListener())
        }

        // A null playback or playable counts as not seekable, and both seek buttons are also
        // disabled while loading after a drag.
        if (mediaController.playback?.playable?.canBeSeeked != true || viewModel.stateLoadingAfterDraggingSeekBar) {
            binding?.seekLeft?.markButtonAsEnabled(false)
            binding?.seekRight?.markButtonAsEnabled(false)
        } else {
            // For live content only backward seeking is enabled.
            if (mediaController.playback?.playable is LivePlayable) {
                binding?.seekLeft?.markButtonAsEnabled(true)
                binding?.seekRight?.markButtonAsEnabled(false)
            } else {
                binding?.seekLeft?.markButtonAsEnabled(true)
                binding?.seekRight?.markButtonAsEnabled(true)
            }
        }
    }

    /**
     * Disabled buttons stay visible but are dimmed to alpha 96 of 255 and ignore clicks.
     */
    private fun ImageView.markButtonAsEnabled(enabled: Boolean) {
        isEnabled = enabled
        imageAlpha = if (enabled) 255 else 96
    }

    private fun setupSkipButton() {
        val bnd = binding ?: return
        // In skip mode a tap on the ad button asks the view model to skip the ad.
        bnd.adButton.initSkipMode { viewModel.skipAd() }
    }

    private fun setUpReplayButton() {
        val bnd = binding ?: return
        setControlColorFilter(bnd.replay)
        // Restarts playback and swaps the replay button for pause and seek buttons immediately,
        // without waiting for the next visibility refresh.
        bnd.replay.setOnClickListener {
            mediaController.replay(true)
            bnd.replay.setGone()
            bnd.pause.setVisible()
            bnd.seekLeft.setVisible()
            bnd.seekRight.setVisible()
        }
    }

    private fun setPlayButtonsVisibility() {
        val bnd = binding ?: return
        // Each button's visibility comes from its own view-model predicate.
        bnd.replay.visibility = if (viewModel.isReplayVisible()) View.VISIBLE else View.GONE
        bnd.pause.visibility = if (viewModel.isPauseVisible()) View.VISIBLE else View.GONE
        bnd.seekLeft.visibility = if (viewModel.isSeekLeftVisible()) View.VISIBLE else View.GONE
        bnd.seekRight.visibility = if (viewModel.isSeekRightVisible()) View.VISIBLE else View.GONE
    }

    private fun setPlayerButton(playerState: PlayerState) {
        val playable = mediaController.playback?.playable
        // Elvis binds tighter than ||, so this reads (canBeSeeked ?: false) || playable is
        // AdPlayable; ads therefore get the pause icon.
        val canBeSeeked = playable?.canBeSeeked ?: false || playable is AdPlayable
        val hasPlayback = mediaController.playback != null
        // Example: a non-seekable live stream in a state listed in pauseButtonStates shows the
        // stop icon; with no playback, or any other state, the play icon is shown.
        binding?.pause?.setImageResource(if (
            hasPlayback &&
            VideoViewModel.pauseButtonStates.contains(playerState)
        ) {
            if (canBeSeeked) R.drawable.ic_pause else R.drawable.ic_player_stop
        } else {
            R.drawable.ic_play
        })
    }

    private fun setUpLockButton() {
        val bnd = binding?.lock ?: return
        setControlColorFilter(bnd)
        bnd.contentDescription = stringProvider.tr(Translation.SCREEN_LOCK)
        bnd.setOnClickListener {
            viewModel.onLockClick()
        }
    }

    private fun setUpPauseButton() {
        val bnd = binding?.pause ?: return
        setControlColorFilter(bnd)
        bnd.setOnClickListener {
            // Re-allows the overlay before toggling playback.
            viewModel.isOverlayAllowedState.value = true
            viewModel.pauseResume()
        }
    }

    private fun setUpRatioButton() {
        val ratioBtnElement = binding?.aspectRatio ?: return
        setControlColorFilter(ratioBtnElement)
        ratioBtnElement.contentDescription = stringProvider.tr(Translation.CHANGE_ASPECT_RATIO)
        ratioBtnElement.setOnClickListener {
            viewModel.toggleAspectRatio()
        }
    }

    private fun setUpSeekButtons() {
        binding?.seekLeft?.let { bnd ->
            setControlColorFilter(bnd)
            // Both seek buttons share onSeekButtonClicked and differ only in direction.
            bnd.setOnClickListener { onSeekButtonClicked(VideoViewModel.ButtonSeekType.LEFT) }
        }
        binding?.seekRight?.let { bnd ->
            setControlColorFilter(bnd)
            bnd.setOnClickListener { onSeekButtonClicked(VideoViewModel.ButtonSeekType.RIGHT) }
        }
    }

    private fun setUpAudioSubtitlesButton() {
        val bnd = binding?.subtitlesAndAudio ?: return
        bnd.contentDescription = stringProvider.tr(Translation.SUBTITLES_AND_AUDIO)
        bnd.setOnClickListener {
            // Asks the view model to show the subtitles and audio screen.
            viewModel.setVisibilitySubtitlesAudioScreenEvent.call(true)
        }
    }

    private fun setAudioSubtitlesButtonVisibility() {
        val bnd = binding?.subtitlesAndAudio ?: return
        // Shown only when the controls are visible and the controller reports subtitle tracks or
        // more than one audio track.
        val hasTracks = with(mediaController) { containsSubtitleTracks() || containsMultipleAudioTracks() }
        val visible = viewModel.playerControlsVisibilityState.value == true && hasTracks
        bnd.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun getOnTouchListener(): View.OnTouchListener {
        // Returns false on every event, so the seek bar still handles the touch itself;
        // ACTION_DOWN also calls performClick, which dispatches the click to click and
        // accessibility handling.
        return View.OnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    previewManager.showPreview()
                    view.performClick()
                }
                MotionEvent.ACTION_UP -> {
                    previewManager.hidePreview()
                }
            }
            return@OnTouchListener false
        }
    }

    private fun setControlColorFilter(imageView: ImageView) {
        // SRC_ATOP tints only the drawable's opaque pixels with the light grey color.
        imageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.lightest_grey), PorterDuff.Mode.SRC_ATOP)
    }

    private fun updateVideoProgress(forceUpdate: Boolean = false) {
        // Without forceUpdate, a pending post-drag load keeps the bar where it was released.
        if (!forceUpdate && viewModel.stateLoadingAfterDraggingSeekBar) return
        // Falls back to the last seek base when the player reports no position.
        val actualPlayerPosition = mediaController.getCurrentMediaPosition() ?: viewModel.lastSeekProgress

        // A zero position while not playing is ignored, so the bar does not jump to the start
        // during loading.
        if (actualPlayerPosition == 0L && mediaController.state != PlayerState.PLAYING) return
        val playback = mediaController.playback
        val duration = playback?.durationMs ?: 0L
        var secondaryProgress = 0L
        if (duration > 0) {
            binding?.mediaControllerProgress?.max = duration.toInt()
            secondaryProgress = playback?.getSecondaryPositionMs() ?: 0L
            // Adds the pending button-seek offset. Example: position 60000 ms and totalSeekMs
            // 10000 show progress 70000 on a bar whose max is the duration.
            setSeekBarProgress(actualPlayerPosition.toInt() + viewModel.totalSeekMs)
            binding?.mediaControllerProgress?.secondaryProgress = secondaryProgress.toInt()
        } else {
            // With an unknown or zero duration both progress values are reset to 0.
            setSeekBarProgress(0)
            binding?.mediaControllerProgress?.secondaryProgress = 0
        }

        setSeekbarCurrentTimeText(playback, actualPlayerPosition)
        setSeekbarEndTimeText(playback)
    }

    private fun setSeekbarCurrentTimeText(playback: Playback?, actualPlayerPosition: Long) {
        val view = binding?.timeCurrent ?: return
        // Live broadcasts show clock time as stream start + position + pending seek; timeshift
        // shows timeShift.startTime + position (or lastSeekProgress) + pending seek. Example:
        // start 20:00:00, position 90000 ms, totalSeekMs -10000 gives 20:01:20.
        val actualTime = when {
            // PVR playbacks are broadcasts but are excluded here, so recordings show elapsed time
            // like VOD.
            playback is BroadcastPlayback && playback !is PvrPlayback -> when (playback) {
                is LivePlayback -> {
                    (playback as LivePlayback).playable.streamStartTime
                        ?.plus(mediaController.getCurrentMediaPosition() ?: 0L)
                        ?.plusMillis(viewModel.totalSeekMs)
                        ?.toString("HH:mm:ss") ?: "00:00:00"
                }
                is TsPlayback -> {
                    val startTime = (playback as TsPlayback).timeShift.startTime
                    val percentageProgress = mediaController.getCurrentMediaPosition() ?: viewModel.lastSeekProgress
                    startTime
                        .plusMillis(percentageProgress.toInt())
                        .plusMillis(viewModel.totalSeekMs)
                        .toString("HH:mm:ss") ?: "00:00:00"
                }
                else -> "00:00:00"
            }
            else -> {
                // Elapsed time: position plus pending seek, formatted by the print extension.
                Duration.millis(actualPlayerPosition)
                    ?.plus(viewModel.totalSeekMs.toLong())
                    ?.let { it.print(true) }
            }
        }

        view.text = actualTime
    }

    private fun setSeekbarEndTimeText(playback: Playback?) {
        val view = binding?.endTime ?: return
        val endTime = when {
            // Non-PVR broadcasts show the stream's end clock time; all other playbacks show their
            // duration, and a missing value shows 00:00:00.
            playback is BroadcastPlayback && playback !is PvrPlayback -> {
                playback.playable.streamEndTime?.toString("HH:mm:ss") ?: "00:00:00"
            }
            else -> {
                val duration = playback?.durationMs?.let { Duration.millis(it) }
                duration?.let { it.print(true) } ?: "00:00:00"
            }
        }
        view.text = endTime
    }

    private fun onSeekButtonClicked(seekDirection: VideoViewModel.ButtonSeekType) {
        viewModel.isOverlayAllowedState.value = true
        // One step of SEEK_TIME_LENGTH_MS, negated for LEFT and summed into the run total.
        val seekInterval = VideoViewModel.SEEK_TIME_LENGTH_MS * if (seekDirection == VideoViewModel.ButtonSeekType.LEFT) -1 else +1
        viewModel.totalSeekMs = viewModel.totalSeekMs + seekInterval
        // The base is captured at a run's first click only (the total holds just this click), as
        // the position already holds the run's earlier seeks, and only when the player reports one;
        // otherwise the previous lastSeekProgress stays as the base.
        mediaController.getCurrentMediaPosition()?.takeIf { viewModel.totalSeekMs == seekInterval }?.also {
            viewModel.lastSeekProgress = it
        }
        viewModel.setUpSeekingBorders()
        // Read only after setUpSeekingBorders, so the target uses base and total as they are after
        // that call. Example: base 100000 and two LEFT clicks aim at 100000 − 2 ×
        // SEEK_TIME_LENGTH_MS.
        val finalSeekToPosition = viewModel.lastSeekProgress + viewModel.totalSeekMs

        // Forced so the bar and label show the target at once, even while a post-drag load is
        // pending.
        updateVideoProgress(true)
        viewModel.userSeekToPosition(finalSeekToPosition, seekDirection)
    }

    private fun setSeekBarProgress(progress: Int) {
        binding?.mediaControllerProgress?.progress = progress
    }

    private fun getSeekPreviewListener(): PreviewBar.OnScrubListener {
        // Start marks dragging and blocks the overlay, move clamps and stores the position, and
        // stop seeks to it and re-allows the overlay.
        return object : PreviewBar.OnScrubListener {
            /**
             * Holds the last clamped preview position; onScrubStop seeks to it, so a drag that
             * never reports fromUser seeks to 0.
             */
            private var progress = 0L

            override fun onScrubStart(previewView: PreviewBar) {
                // Only an explicit false stops this; a null playback or playable still begins
                // dragging.
                if (mediaController.playback?.playable?.canBeSeeked == false) return
                viewModel.draggingSeekBar = true
                viewModel.isOverlayAllowedState.value = false
                vastButtonDynamicAnimationManager.setInitAdButtonY()
            }

            /**
             * Runs even if onScrubStart returned early, so a seek to the stored progress is
             * still requested.
             */
            override fun onScrubStop(previewView: PreviewBar) {
                // Clears the dragging flag before the seek request and re-allows the overlay after
                // it.
                viewModel.draggingSeekBar = false
                viewModel.userSeekToPosition(progress, null)
                viewModel.isOverlayAllowedState.value = true
            }

            override fun onScrubMove(previewView: PreviewBar, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes, including setSeekBarProgress below, are ignored.
                if (!fromUser) return
                vastButtonDynamicAnimationManager.setInitAdButtonY()
                val playback = mediaController.playback
                val duration = playback?.durationMs ?: 0L
                val secondaryDuration = playback?.getSecondaryPositionMs() ?: 0L
                // Clamped first to the duration and then to the secondary position. Example:
                // duration 3600000, secondary 1800000, drag to 2000000 stores 1800000 and pulls
                // the bar back; a drag to 1000000 is kept as is.
                val newPosition = if (progress <= duration) progress.toLong() else duration
                if (newPosition >= secondaryDuration) {
                    this.progress = secondaryDuration
                    setSeekBarProgress(secondaryDuration.toInt())
                } else {
                    this.progress = newPosition
                }

                setCurrentPreviewTime(this.progress)
            }

            /**
             * The position here is absolute, so no pending button seek is added. Live uses the
             * program's start time, not streamStartTime as the regular label does.
             */
            private fun setCurrentPreviewTime(newPosition: Long) {
                val playback = mediaController.playback
                val view = binding?.timeCurrent ?: return
                val actualTime = when(playback) {
                    is PvrPlayback, is VodPlayback -> {
                        Duration.millis(newPosition)
                            ?.let { it.print(true) }
                    }
                    is TsPlayback -> {
                        (playback as TsPlayback).timeShift.startTime
                            .plusMillis(newPosition.toInt())
                            .toString("HH:mm:ss")
                    }
                    is LivePlayback -> {
                        (playback as LivePlayback).playable.program
                            ?.startTime
                            ?.plusMillis(newPosition.toInt())
                            ?.toString("HH:mm:ss") ?: "00:00:00"
                    }
                    else -> {
                        "00:00:00"
                    }
                }

                view.text = actualTime
            }
        }
    }

    private fun onMainAdPlaybackStarted() {
        // Nothing happens unless the view model allows ad playback; the overlay is refreshed only
        // when a client ad actually started.
        if (viewModel.isPlayingAdAllowed()) {
            if (mediaController.playNextClientAdIfAvailable()) {
                viewModel.refreshOverlay()
            }
            viewModel.seekButtonRefreshEvent.call()
        }
    }

    private fun onMainAdPlaybackStopped() {
        // Refreshes overlay and seek controls, then hides the ad counter and ad button.
        viewModel.refreshOverlay()
        viewModel.seekButtonRefreshEvent.call()
        onHiddenAd()
    }

    private fun onHiddenAd() {
        binding?.adCount?.setGone()
        // Hiding also resets the button through setAsHidden.
        changeAdButtonVisibility(false)
    }

    private fun onHiddenVideoClick() {
        binding?.adVideoClickButton?.setGone()
    }

    private fun triggerMainAdCallbacks() {
        // Whether a current main ad exists decides the start or stop path; this runs at listener
        // setup and again when client ads load.
        if (viewModel.getCurrentAd() != null) {
            onMainAdPlaybackStarted()
        } else {
            onMainAdPlaybackStopped()
        }
    }

    private fun setUpMainAdPlaybackListener(): AdPlaybackListener {
        // Runs once while the listener is being built, to sync with an ad that may already be
        // playing.
        triggerMainAdCallbacks()

        return object : AdPlaybackListener {
            override fun onAdDataLoaded(eventId: String?, ads: List<VastAd>) {
                Timber.d("#VAST Main listener onAdDataLoaded, eventId: $eventId")
                this@PlayerControlsFragment.onAdDataLoaded(ads)
            }

            override fun onAdPlaybackStarted(mainAd: VastAd, clientAd: VastClientAd?) {
                Timber.d("#VAST Main listener onAdPlaybackStarted")
                onMainAdPlaybackStarted()
            }

            override fun onAdPlaybackStopped() {
                Timber.d("#VAST Main listener onAdPlaybackStopped")
                onMainAdPlaybackStopped()
            }

            override fun onAdRemainingSkipTimeChanged(timeS: Double?, clientAd: VastClientAd?) {
                updateAdButtonState()
            }

            override fun onAdClientsLoaded(mainAd: VastAd, isEmpty: Boolean) {
                Timber.d("#VAST Main listener onAdClientsLoaded $mainAd, $isEmpty")
                when {
                    // An empty client list on an auto-skippable main ad skips it at once;
                    // otherwise the UI is re-synced.
                    isEmpty && mainAd.isAutoSkippable -> viewModel.skipAd()
                    else -> triggerMainAdCallbacks()
                }
            }
        }
    }

    private fun onClientAdPlaybackStarted() {
        if (viewModel.isPlayingAdAllowed()) {
            // Without an active client ad nothing is updated.
            val clientAd = viewModel.getActiveClientAd() ?: return
            val totalClientAdsSizeMainAd = viewModel.getClientAds(viewModel.getCurrentAd())?.size
            // The index is zero-based, so the counter gets one added. Example: index 1 with 3
            // client ads passes 2 and 3 to the translation.
            val currentAdIndex = viewModel.getCurrentClientAdIndex()?.plus(1)

            if (totalClientAdsSizeMainAd != null && currentAdIndex != null) {
                binding?.adCount?.text = stringProvider.translate(
                    Translation.ADVERTISEMENT_CURRENT_AD, currentAdIndex, totalClientAdsSizeMainAd
                )
            }
            // The counter is hidden if either number is unknown.
            binding?.adCount?.visibility = if (totalClientAdsSizeMainAd == null || currentAdIndex == null) View.GONE else View.VISIBLE

            val clickUrl = clientAd.clickUrl
            if (clickUrl != null) {
                binding?.adVideoClickButton?.setVisible()
                // The click-through button appears only when the client ad has a click URL.
                binding?.adVideoClickButton?.setOnClick(clickUrl, ::onClientAdClicked)
            } else {
                onHiddenVideoClick()
            }

            // Replaces the segments with one ad segment from 0 to the client ad's duration, so the
            // bar shows only this ad.
            viewModel.vastSegments.value = listOf(SeekBarSegment(SeekBarSegment.Type.Ad(false), 0, clientAd.durationMs.toInt()))
        }
    }

    private fun onClientAdPlaybackStopped() {
        if (viewModel.isPlayingAdAllowed()) {
            viewModel.seekButtonRefreshEvent.call()
            onHiddenAd()
            onHiddenVideoClick()
        }
    }

    private fun setUpClientAdPlaybackListener(): AdPlaybackListener {
        // Same initial sync as the main listener, chosen by whether a current main ad exists.
        if (viewModel.getCurrentAd() != null) {
            onClientAdPlaybackStarted()
        } else {
            onClientAdPlaybackStopped()
        }

        // The client listener ignores data-loaded and clients-loaded events; the main listener
        // handles them.
        val listener = object : AdPlaybackListener {
            override fun onAdDataLoaded(eventId: String?, ads: List<VastAd>) {
                Timber.d("#VAST Client listener onAdDataLoaded, eventId: $eventId")

            }

            override fun onAdPlaybackStarted(mainAd: VastAd, clientAd: VastClientAd?) {
                Timber.d("#VAST Client listener onAdPlaybackStarted")
                onClientAdPlaybackStarted()
            }

            override fun onAdPlaybackStopped() {
                Timber.d("#VAST Client listener onAdPlaybackStopped")
                onClientAdPlaybackStopped()
            }

            override fun onAdRemainingSkipTimeChanged(timeS: Double?, clientAd: VastClientAd?) {
                Timber.d("#VAST Client listener onAdRemainingTimeChanged $timeS")
                updateAdButtonState()
            }

            override fun onAdClientsLoaded(mainAd: VastAd, isEmpty: Boolean) { }
        }

        return listener
    }

    internal fun onClientAdClicked(clickUrl: String) {
        // Playback is paused first; if the fragment has no context, nothing opens but playback
        // stays paused.
        mediaController.pause()
        context?.showUrlCustomInTab(clickUrl, stringProvider)
    }

    private fun updateAdButtonState() {
        val mainAd = viewModel.getCurrentAd()
        val clientAd = viewModel.getActiveClientAd()

        var remainingTimeS: Int? = null
        var isAdSkippable: Boolean? = null
        // Free seek takes precedence, then an active client ad, then the main ad.
        if (viewModel.isFreeSeekActive()) {
            remainingTimeS = viewModel.getFreeSeekRemainingTimeS()
            isAdSkippable = true
        } else if (clientAd != null) {
            isAdSkippable = clientAd.skippable == true
            // Skippable ads count down to the skip point; others count down to their end.
            remainingTimeS = if (isAdSkippable) viewModel.getAdRemainingSkipTimeS()?.toInt() else viewModel.getClientAdRemainingTimeS(clientAd)
        } else if (mainAd != null) {
            // A main ad is skippable only if it allows skipping and the view model reports it ends
            // before live.
            isAdSkippable = mainAd.canBeSkipped && viewModel.isCurrentMainAdEndsBeforeLive()
            remainingTimeS = if (isAdSkippable) viewModel.getAdRemainingSkipTimeS()?.toInt() else viewModel.getMainAdRemainingTimeS(mainAd)
        }

        // The button is updated only when both values are known; with no ad and no free seek, only
        // visibility is applied below.
        if (remainingTimeS != null && isAdSkippable != null) {
            binding?.adButton?.onRemainingTimeChanged(remainingTimeS, isAdSkippable, viewModel.isFreeSeekActive())
        }

        if (clientAd == null) {
            binding?.adCount?.setGone()
            binding?.adVideoClickButton?.setGone()
        }

        val currentAdButtonMode = binding?.adButton?.getMode()
        // The view model decides visibility from the button's current mode.
        changeAdButtonVisibility(viewModel.shouldAdButtonBeVisible(currentAdButtonMode))
    }

    private fun changeAdButtonVisibility(isVisible: Boolean) {
        // Hiding also calls setAsHidden on the button.
        binding?.adButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (!isVisible) {
            binding?.adButton?.setAsHidden()
        }
    }

    private fun setUpVastDebugListener(): VastDebugInfoListener {
        return object : VastDebugInfoListener() {
            override fun onDebugInfoChanged(info: String) {
                // Forwards VAST debug text to the view model.
                viewModel.videoInfoTextVast.value = info
            }
        }
    }

    private fun onAdDataLoaded(ads: List<VastAd>) {
        val startTime = viewModel.getProgramStartTime()
        val endTime = viewModel.getProgramEndTime()

        // The window is widened by the timeshift allowed before and after the program; without a
        // program start or end the segment list is emptied.
        val segments = if (startTime != null && endTime != null) {
            val adjustedStartTime = startTime.minusMillis(
                mediaController.getTimeShiftBeforeProgramMs()
            )
            val adjustedEndTime = endTime.plus(
                viewModel.getTimeShiftAfterProgramMs()
            )

            seekBarSegmentConverter.convertAdsToSegments(adjustedStartTime, adjustedEndTime, ads)
        } else {
            mutableListOf()
        }
        Timber.d("Segments || Start: $startTime End: $endTime Segments: $segments")
        viewModel.vastSegments.value = segments
    }

    /**
     * Reports whether the ad button currently has a mode; false once the binding is gone.
     */
    internal fun isAdButtonNotHidden(): Boolean = binding?.adButton?.getMode() != null

    /**
     * These geometry getters return 0 when the binding is gone.
     */
    internal fun getPreviewFrameWidth(): Int = binding?.previewFrameLayout?.width ?: 0

    internal fun getPreviewFrameX(): Float =  binding?.previewFrameLayout?.x ?: 0f

    internal fun getPreviewFrameY(): Float =  binding?.previewSeekBarLayout?.y ?: 0f

    internal fun getSeekBarWidth(): Int = binding?.mediaControllerProgress?.width ?: 0

    internal fun getEndTimeWidth(): Int = binding?.endTime?.width ?: 0

    /**
     * Called on every layout pass of the seek bar layout once setAdButtonSpringAnimation has
     * registered it.
     */
    override fun onGlobalLayout() {
        vastButtonDynamicAnimationManager.onLayoutChange()
    }
}
