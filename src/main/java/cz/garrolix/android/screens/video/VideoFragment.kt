/*
 * Hosts the video player screen. The media controller's SurfaceRenderView is moved into this
 * fragment's layout, and the subtitle and info text views are connected to the MediaController.
 * LiveData from VideoViewModel and events from MainRxBus then drive playback start, overlay and
 * control visibility, fullscreen mode and a child audio/subtitle picker. Showing the overlay
 * starts a coroutine that hides it again after a delay if the overlay is still allowed; hiding it
 * posts a fullscreen request. Setup runs in order: view model init in onCreate, surface attach in
 * onCreateView, then listeners and observers in onViewCreated. onDestroyView disposes the bus
 * subscriptions, releases the subtitle manager and detaches the surface and its layout listener.
 */
package cz.garrolix.android.screens.video

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.media.DecoderInitializedListener
import cz.garrolix.android.common.media.DecoderType
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.model.AdPlayback
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.common.media.queue.PlaybackQueue
import cz.garrolix.android.common.media.subtitles.SubtitleConfigurationManager
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.databinding.FragmentVideoBinding
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.vod.VodEvent
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.screens.menu.MenuSheetManager
import cz.garrolix.android.util.extensions.fadeVisibility
import cz.garrolix.android.util.extensions.showUrlCustomInTab
import cz.garrolix.android.utils.ToastFactory
import cz.garrolix.android.utils.collector.SourcePlay
import cz.garrolix.android.vast.overlay.AdOverlayView
import cz.garrolix.android.videoinfo.BandwidthInfo
import cz.garrolix.android.videoinfo.BandwidthInfoFormatter
import cz.garrolix.android.videoinfo.BandwidthInfoListener
import cz.garrolix.android.videoinfo.VideoInfoFormatter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import st.suite.android.suitestinstrumentalservice.SuitestInstrumentalApplication
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * The surface is child 0 of videoRoot, so every later child draws above it; onDestroyView finds it
 * again by this index.
 */
private const val SURFACE_VIEW_LAYOUT_POSITION = 0
/**
 * Milliseconds the overlay stays visible before the auto-hide job hides it.
 */
private const val DELAY_WHILE_FULLSCREEN_INACTIVE = 4000L
private const val AUDIO_SUBTITLE_FRAGMENT_TAG = "audio_subtitle_tag"

@AndroidEntryPoint
class VideoFragment : Hilt_VideoFragment() {

    @Inject lateinit var mediaController: MediaController
    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var subtitleConfigurationManager: SubtitleConfigurationManager
    @Inject lateinit var rightMenuManager: MenuSheetManager
    @Inject lateinit var mainRxBus: MainRxBus
    @Inject lateinit var toastFactory: ToastFactory
    @Inject lateinit var playbackQueue: PlaybackQueue
    @Inject lateinit var pinInfo: PinInfo
    @Inject lateinit var bandwidthInfoFormatter: BandwidthInfoFormatter
    @Inject lateinit var videoInfoFormatter: VideoInfoFormatter

    /**
     * Scoped to this fragment, so it survives configuration changes of the view.
     */
    val viewModel: VideoViewModel by viewModels()

    /**
     * Holds the bus subscriptions for the current view; clear() in onDestroyView disposes them and
     * leaves the container usable for the next view.
     */
    private val viewDisposables = CompositeDisposable()
    private var binding: FragmentVideoBinding? = null

    /**
     * Pending auto-hide of the overlay; cancelled whenever the overlay is shown again, on pause,
     * when hidden, on entering PiP and on forced fullscreen.
     */
    private var fullscreenModeInactiveJob: Job? = null
    /**
     * Kept so onDestroyView can remove it from the controller's surface view, which is re-added to
     * later views.
     */
    private var surfaceLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * Runs once per fragment instance, not once per created view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        // Needs the binding already inflated, because the surface is added to videoRoot.
        initVideoPlayer()

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpDemoText()
        // Connected to both the controller and the subtitle configuration manager; onDestroyView
        // undoes both.
        binding?.subtitleView?.let {
            mediaController.setSubtitleView(it)
            subtitleConfigurationManager.connectView(it)
        }
        observeData()
        subscribeBusEvents()

        // The playing ad's VAST icons sit over the video, under the lock cover; a click page opens
        // as the ad's own does.
        binding?.videoRoot?.let { root ->
            val adOverlay = AdOverlayView(root.context, viewModel.vastManager) { url ->
                mediaController.pause()
                root.context.showUrlCustomInTab(url, stringProvider)
            }
            // Adding at the lock's index pushes the lock one place up, which gives the z-order
            // described above.
            root.addView(adOverlay, root.indexOfChild(binding?.lock), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        // Tag used to find the player container in test tooling.
        binding?.videoSurfaceContainer?.tag = TestingTag.PLAYER_CONTAINER.id
        binding?.videoSurfaceContainer?.setOnClickListener {
            toggleOverlayVisibilityAfterClick()
        }

        // The listeners, the wake lock and the disconnected title are all set only when the Exo
        // info text view exists.
        binding?.videoInfoTextExo?.let { videoInfoTextExo ->
            mediaController.setVideoInfoChangeListener(videoInfoTextExo) { videoInfo ->
                binding?.videoInfoTextCustom?.text = videoInfoFormatter.formatVideoInfo(videoInfo)
            }
            mediaController.setBandwidthInfoListener(object : BandwidthInfoListener {
                override fun onBandwidthSample(bandwidthInfo: BandwidthInfo) {
                    binding?.videoInfoTextBandwidth?.text = bandwidthInfoFormatter.format(bandwidthInfo)
                }
            })
            mediaController.setDecoderInitializedListener(object : DecoderInitializedListener {
                override fun onDecoderInitialized(decoderType: DecoderType, decoderName: String) {
                    // Posted so the text is set through the view's message queue on the UI thread.
                    binding?.videoInfoTextCodec?.post {
                        binding?.videoInfoTextCodec?.text = videoInfoFormatter.formatCodecInfo(
                            decoderName, decoderType == DecoderType.VIDEO
                        )
                    }
                }
            })
            // Keeps the screen on while this view exists; setWakeLock(false) in onDestroyView
            // clears it.
            setWakeLock(true)
            binding?.viewOverlayConnectionLoading?.disconnectedOverlayTitle?.text = stringProvider.translate(Translation.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * On rotation the demo text is resized, the picker is closed, and landscape requests
     * fullscreen while portrait leaves it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setUpDemoText()
        hideSubtitleAudioFragment()

        val isInLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        mainRxBus.changeFullScreenModeEvent.post(isInLandscape)
    }

    override fun onPause() {
        fullscreenModeInactiveJob?.cancel()
        hideSubtitleAudioFragment()
        super.onPause()
    }

    /**
     * Fullscreen is left after the base onStop has run.
     */
    override fun onStop() {
        viewModel.onStop()
        super.onStop()
        mainRxBus.changeFullScreenModeEvent.post(false)
    }

    /**
     * The PIN state is checked again each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        checkPinLockedState()
        mainRxBus.changeFullScreenModeEvent.post(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            // Marking the overlay not allowed makes any pending auto-hide job skip its hide.
            viewModel.isOverlayAllowedState.value = false
            mainRxBus.changeFullScreenModeEvent.post(false)
            fullscreenModeInactiveJob?.cancel()
        }
        showOrHidePlayersControllerView(!hidden)
    }

    override fun onDestroyView() {
        // AudioService is stopped only when the view model's onDestroyView returns true.
        if (viewModel.onDestroyView()) {
            context?.stopService(Intent(context, AudioService::class.java))
        }

        viewDisposables.clear()

        setWakeLock(false)
        subtitleConfigurationManager.release()
        mediaController.setSubtitleView(null)
        // Found by its fixed index rather than through mediaController.surfaceRenderView, then
        // removed so the surface can be attached to a later view.
        val currentVideoView = binding?.videoRoot?.getChildAt(SURFACE_VIEW_LAYOUT_POSITION)
        SuitestInstrumentalApplication.removeVideoController(currentVideoView)
        surfaceLayoutListener?.let { mediaController.surfaceRenderView?.removeOnLayoutChangeListener(it) }
        surfaceLayoutListener = null
        binding?.videoRoot?.removeView(currentVideoView)
        // Cleared last because every step above reads the binding.
        binding = null
        super.onDestroyView()
    }

    /**
     * All subscriptions live until onDestroyView. A lock event shows the overlay when the PIN is
     * not unlocked, and a network change shows the disconnected overlay while offline.
     */
    private fun subscribeBusEvents() {
        viewDisposables.addAll(
            mainRxBus.forceFullscreenModeInVideoEvent.subscribe {
                fullscreenModeInactiveJob?.cancel()
                viewModel.overlayState.value = OverlayState(true, true)
            },
            mainRxBus.pausePlaybackEvent.subscribe { mediaController.pause() },
            mainRxBus.resumePlaybackEvent.subscribe { mediaController.resume() },
            mainRxBus.musicNoisyEvent.subscribe { mediaController.pause() },
            mainRxBus.lockScreenEvent.subscribe { isPinUnlocked -> viewModel.overlayState.value = OverlayState(!isPinUnlocked) },
            mainRxBus.userLogoutEvent.subscribe { mediaController.stop() },
            mainRxBus.networkChangeEvent.subscribe { connected ->
                binding?.viewOverlayConnectionLoading?.disconnectedOverlayRoot?.visibility = if (!connected) View.VISIBLE else View.GONE
            },
        )
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observeData() = viewModel.run {
        videoInfoTextVast.observe(viewLifecycleOwner) {
            binding?.videoInfoTextVast?.text = it
        }
        // Codec info from the previous stream is cleared first; play is called only if
        // checkChannelLock lets the playable through.
        startPlaybackEvent.observe(viewLifecycleOwner) { playable ->
            videoInfoFormatter.resetCodecInfo()
            binding?.videoInfoTextCodec?.text = ""
            checkChannelLock(playable) {
                mediaController.play(playable)
            }
        }

        demoAccountState.observe(viewLifecycleOwner) {
            // When the state holds no value the message view is gone and its text is emptied.
            val demoText = it.getOrNull()?.demoMessage
            binding?.videoDemoMessage?.visibility = if (demoText != null) View.VISIBLE else View.GONE
            binding?.videoDemoMessage?.text = demoText ?: ""
        }

        setVisibilitySubtitlesAudioScreenEvent.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                showSubtitleAudioFragment()
            } else {
                hideSubtitleAudioFragment()
            }
        }

        playerLoadingState.observe(viewLifecycleOwner) { isLoading ->
            val isConnected = netInfo.isConnected
            // The spinner needs both loading and a connection.
            binding?.loadingProgress?.visibility = if (isLoading && isConnected) View.VISIBLE else View.GONE
        }

        // A null playback still refreshes the drawer, toolbar and menu.
        currentPlaybackState.observe(viewLifecycleOwner) { playback ->
            if (playback != null) {
                switchAudioVideoUi(playback)
                binding?.videoInfoTextUrl?.text = playback.getPlaybackUrl()
            }
            mainRxBus.rightDrawerOpenableChangedEvent.post()
            mainRxBus.toolbarTitleChangedEvent.post()
            mainRxBus.toolbarIconsChangedEvent.post()
            rightMenuManager.refreshMenuItems(playback)
        }

        // Example: a tap at time 0 shows the overlay and schedules a hide at 4000 ms; a second
        // show before then cancels it and starts a new 4000 ms wait. When the hide fires, this
        // observer runs with isVisible false and requests fullscreen.
        overlayState.observe(viewLifecycleOwner) { (isVisible, changeFullScreenMode) ->
            if (isPipActive()) {
                return@observe
            }

            if (isVisible) {
                // Toolbar has been shown, remove all scheduled jobs which will probably hide them
                fullscreenModeInactiveJob?.cancel()

                // Also schedule toolbar hide task
                fullscreenModeInactiveJob = lifecycleScope.launch {
                    delay(DELAY_WHILE_FULLSCREEN_INACTIVE)
                    if (viewModel.isOverlayAllowedState.value == true) {
                        viewModel.overlayState.value = OverlayState(false)
                    }
                }

                if (changeFullScreenMode) mainRxBus.changeFullScreenModeEvent.post(false)
            } else {
                // Enable full screen mode
                mainRxBus.changeFullScreenModeEvent.post(true)
            }
            // Controls are requested only when the state asks for a fullscreen change.
            showOrHidePlayersControllerView(isVisible, showControls = changeFullScreenMode)
        }

        // Leaving PiP restores the demo message from the stored state and refreshes the overlay.
        // Subtitles and audio are turned off in PiP and back on after it.
        isInPipModeState.observe(viewLifecycleOwner) { isInPipMode ->
            if (isInPipMode) {
                binding?.videoDemoMessage?.setGone()
                fullscreenModeInactiveJob?.cancel()
            } else {
                binding?.videoDemoMessage?.visibility = if (demoAccountState.value?.getOrNull() != null) View.VISIBLE else View.GONE
                viewModel.refreshOverlay()
            }
            viewModel.setSubtitlesAudio(!isInPipMode)
            showOrHidePlayersControllerView(!isInPipMode, refreshAfterPipChange = true)
        }

        isVideoInfoDisplayedState.observe(viewLifecycleOwner) {
            binding?.videoInfoTextLayout?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Becoming allowed shows the overlay with a fullscreen change, which starts a new
        // auto-hide timer.
        isOverlayAllowedState.observe(viewLifecycleOwner) { isOverlayAllowed ->
            if (isOverlayAllowed) {
                overlayState.value = OverlayState(true, true)
            }
        }

        initVideoViewEvent.observe(viewLifecycleOwner) {
            // Show the video root on the next frame
            binding?.videoRoot?.post { binding?.videoRoot?.setVisible() }
        }

        // Any change of the playback queue is forwarded to the view model.
        playbackQueue.queue.observe(viewLifecycleOwner) {
            viewModel.onQueueChanged()
        }
    }

    /**
     * Example: during an ad, showControls true and isVisible false gives hidden controls. Without
     * an ad the same call gives visible controls. With showControls false the controls are always
     * hidden.
     */
    private fun showOrHidePlayersControllerView(isVisible: Boolean, refreshAfterPipChange: Boolean = false, showControls: Boolean = false) {
        // While an ad is playing, requested controls follow the overlay visibility
        val controlsVisible = if (viewModel.isPlayingAd() && showControls) isVisible else showControls

        viewModel.playerControlsVisibilityState.value = controlsVisible

        // During an ad, except on a PiP refresh, the controls fragment and seek bar refresh stay
        // on whatever isVisible is.
        if (!refreshAfterPipChange && viewModel.isPlayingAd()) {
            viewModel.toggleSeekBarRefresh(true)
            binding?.videoPlayerControlsFragment?.fadeVisibility(true)
        } else {
            viewModel.toggleSeekBarRefresh(isVisible)
            binding?.videoPlayerControlsFragment?.fadeVisibility(isVisible)
        }
    }

    private fun setUpDemoText() {
        val orientation = resources.configuration.orientation
        val fontSize = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            R.dimen.player_demo_text_size_landscape
        } else {
            R.dimen.player_demo_text_size_portrait
        }

        // The dimension is already in pixels, so the PX unit keeps it unscaled.
        binding?.videoDemoMessage?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(fontSize))
    }

    private fun checkPinLockedState() {
        val currentState = viewModel.currentPlaybackState.value

        // A PIN-protected playable without an unlock shows a toast and goes back, posted to the
        // root view so it runs after the current frame; without a binding nothing is posted.
        if (currentState?.playable?.isPinProtected == true && !pinInfo.isPinUnlocked()) {
            binding?.root?.post {
                toastFactory.make(stringProvider.translate(Translation.RESTRICTED_CHANNELS_LOCKED), Toast.LENGTH_SHORT).show()
                activity?.onBackPressed()
            }
        } else if (currentState != null) {
            viewModel.handlePinLock(currentState)
        }
    }

    /**
     * All background images are cleared first, so a playback that matches no case shows none.
     */
    private fun switchAudioVideoUi(playback: Playback) {
        hideImageBackground()

        when (playback) {
            is VodPlayback -> {
                val poster = playback.playable.poster
                val vodEvent = playback.playable.vodEvent

                if (vodEvent?.type == VodEvent.Type.AUDIO) {
                    if (poster.isNullOrBlank()) {
                        showVodAudioIcon()
                    } else {
                        showBackground(poster, R.dimen.streamview_vod_audio_poster, binding?.videoOverlayVodAudioPoster)
                    }
                }

                // When casting, the poster is loaded into the radio logo view, which replaces any
                // audio poster shown just above.
                if (viewModel.isCasting()) {
                    showBackground(poster, R.dimen.streamview_radio_logo, binding?.videoOverlayRadioLogo)
                }
            }
            is BroadcastPlayback -> {
                val channel = playback.playable.channel

                if (playback.playable.isRadio) {
                    showBackground(channel.logoUrl, R.dimen.streamview_radio_logo, binding?.videoOverlayRadioLogo)
                }

                if (viewModel.isCasting()) {
                    // The white logo is preferred while casting and the normal logo is the
                    // fallback.
                    val logoUrl = playback.playable.channel.whiteLogoUrl ?: channel.logoUrl
                    showBackground(logoUrl, R.dimen.streamview_radio_logo, binding?.videoOverlayRadioLogo)
                }
            }
            is AdPlayback -> {
                // Do nothing
            }
        }
    }

    /**
     * Both overlay image views are hidden before the target is shown, so at most one of them is
     * visible. With a null target only the background shows.
     */
    private fun showBackground(url: String?, size: Int, targetView: ImageView?) {
        binding?.imageBackground?.setVisible()
        binding?.videoOverlayRadioLogo?.setGone()
        binding?.videoOverlayVodAudioPoster?.setGone()
        targetView?.setVisible()
        targetView ?: return

        targetView.context
            ?.let { context ->
                runCatching { Glide.with(context) }
                    .onSuccess {
                        it.load(url)
                            .override(size, size)
                            .centerInside()
                            .into(targetView)
                    }
                    .onFailure {
                        Timber.e(it)
                    }
            }
            ?: Timber.e("Context is null.")
    }

    private fun hideImageBackground() {
        binding?.run {
            imageBackground.setGone()
            videoOverlayRadioLogo.setGone()
            videoOverlayVodAudioPoster.setGone()
        }
    }

    /**
     * The audio icon reuses the radio logo view.
     */
    private fun showVodAudioIcon() {
        binding?.run {
            imageBackground.setVisible()
            videoOverlayRadioLogo.setVisible()
            videoOverlayRadioLogo.setImageResource(R.drawable.ic_music_note_transparent)
        }
    }

    /**
     * The surface belongs to the media controller and may still sit in an earlier layout; it is
     * detached from that parent before being added, because a view can have only one parent. Each
     * layout pass reports the surface size to the view model and moves the subtitle container.
     */
    private fun initVideoPlayer() {
        // init media player surface
        val surfaceRenderView: SurfaceRenderView? = mediaController.surfaceRenderView
        surfaceRenderView?.layoutParams = createSurfaceLayoutParams()
        val layoutListener = View.OnLayoutChangeListener { view, l, t, r, b, _, _, _, _ ->
            viewModel.onPlayerDimensionsChanged(view?.width, view?.height)
            setUpSubtitleContainer(l, r, t, b)
        }
        surfaceLayoutListener = layoutListener
        surfaceRenderView?.addOnLayoutChangeListener(layoutListener)
        (surfaceRenderView?.parent as? ViewGroup)?.removeView(surfaceRenderView)
        binding?.videoRoot?.addView(surfaceRenderView, SURFACE_VIEW_LAYOUT_POSITION)

        SuitestInstrumentalApplication.addVideoControllerAndView(mediaController, surfaceRenderView)
    }

    /**
     * Wrap-content and centered, so the surface keeps its own size and its bounds define where
     * subtitles go.
     */
    private fun createSurfaceLayoutParams() =
        LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )

    /**
     * Left and top are clamped to at least 0 and right to the screen width; bottom is not clamped.
     * Example: l=-40, t=100, r=1200, b=700 on a 1080 px wide screen gives x=0, y=100, width 1080,
     * height 600.
     */
    private fun setUpSubtitleContainer(l: Int, r: Int, t: Int, b: Int) {
        context ?: return

        val maxWidth = resources.displayMetrics.widthPixels
        val left = if (l >= 0) l else 0
        val right = if (r <= maxWidth) r else maxWidth
        val top = if (t >= 0) t else 0

        binding?.subtitleContainer?.x = left.toFloat()
        binding?.subtitleContainer?.y = top.toFloat()

        // The size is applied on a post, after the current layout pass, and the manager gets the
        // new height.
        binding?.subtitleContainer?.post {
            val width = right - left
            val height = b - top

            binding?.subtitleContainer?.layoutParams = LayoutParams(width, height)
            subtitleConfigurationManager.update(height)

            binding?.subtitleContainer?.requestLayout()
        }
    }

    /**
     * During an ad the current state is the controls' visibility, otherwise the overlay's; a
     * missing value counts as hidden.
     */
    private fun toggleOverlayVisibilityAfterClick() {
        val currentVisibility =
            if (viewModel.isPlayingAd()) viewModel.playerControlsVisibilityState.value ?: false
            else viewModel.overlayState.value?.isVisible == true

        // Set overlay visibility to opposite state
        viewModel.overlayState.value = OverlayState(!currentVisibility, true)
    }

    /**
     * The overlay is hidden first. The picker is added over the surface container with callbacks
     * back into this fragment, and committed at once so isAudioSubtitlesVisible sees it right
     * away.
     */
    private fun showSubtitleAudioFragment() {
        viewModel.overlayState.value = OverlayState(false)
        val fragment = SubtitlesFragment(
            hideTrack = this::hideSubtitleAudioFragment,
            onAudioChanged = this::onAudioChanged,
        )
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
            .add(R.id.videoSurfaceContainer, fragment, "audio_subtitle_tag")
            .commitNowAllowingStateLoss()
    }

    fun hideSubtitleAudioFragment() {
        // Does nothing when no picker is found or it is not added.
        val fragment = getAudioSubtitleFragment() ?: return
        if (isAudioSubtitlesVisible()) {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                .remove(fragment)
                .commitNowAllowingStateLoss()
        }
    }

    fun isAudioSubtitlesVisible(): Boolean = getAudioSubtitleFragment()?.isAdded == true

    private fun getAudioSubtitleFragment(): SubtitlesFragment? = childFragmentManager.findFragmentByTag("audio_subtitle_tag") as? SubtitlesFragment

    /**
     * The chosen audio locale is kept in both the controller and the view model.
     */
    fun onAudioChanged(audioTrack: Locale) {
        mediaController.userSelectedAudioTrack = audioTrack
        viewModel.selectedAudio = audioTrack
    }

    /**
     * Non-broadcast playables always play. A PIN-locked channel without an unlock posts a PIN
     * dialog event instead of playing. The NO_ACCESS and NETWORK_NOT_ALLOWED states build a notice
     * message and do not call onIfUnlocked.
     */
    private fun checkChannelLock(playable: Playable, onIfUnlocked: () -> Unit) {
        if (playable is BroadcastPlayable) {
            when {
                playable.channel.locked == Channel.Locked.PIN && !pinInfo.isPinUnlocked() -> mainRxBus.showPinDialogEvent.post(
                    PinAction(
                        playable,
                        ScreenType.VIDEO,
                        null,
                        SourcePlay.PLAYER
                    )
                )

                playable.channel.locked == Channel.Locked.NO_ACCESS -> {
                    ShowMessageEvent(
                        ShowMessageEvent.Type.NOTICE,
                        stringProvider.translate(Translation.THIS_PROGRAM_IS_NOT_PURCHASED)
                    )
                }

                playable.channel.locked == Channel.Locked.NETWORK_NOT_ALLOWED -> {
                    ShowMessageEvent(
                        ShowMessageEvent.Type.NOTICE,
                        stringProvider.translate(Translation.YOU_ARE_NOT_IN_A_PARTNER_NETWORK)
                    )
                }

                else -> onIfUnlocked()
            }
        } else {
            onIfUnlocked()
        }
    }

    fun releasePlayer() = mediaController.releasePlayer()

    fun canEnterPipMode(): Boolean = viewModel.canEnterPipMode()

    /**
     * Sets or clears the keep-screen-on flag on the host window; nothing happens without an
     * activity.
     */
    private fun setWakeLock(set: Boolean) {
        activity?.window?.apply {
            if (set) addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
