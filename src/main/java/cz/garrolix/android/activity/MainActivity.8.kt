package cz.garrolix.android.activity

import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.garrolix.android.ChromecastHandler
import cz.garrolix.android.R
import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.databinding.ActivityMainBinding
import cz.garrolix.android.fragment.CrashDialogFragment
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.preferences.CollectorPreferences
import cz.garrolix.android.repository.messages.HeartBeatManager
import cz.garrolix.android.screenmanager.MainActivityMenuManager
import cz.garrolix.android.screenmanager.screens.AddDeviceScreen
import cz.garrolix.android.screenmanager.screens.DetailContentScreen
import cz.garrolix.android.screenmanager.screens.EpgScreenFactory
import cz.garrolix.android.screenmanager.screens.MarketingMessagesScreen
import cz.garrolix.android.screenmanager.screens.MarketingMessagesScreenFactory
import cz.garrolix.android.screenmanager.screens.OldDetailScreen
import cz.garrolix.android.screenmanager.screens.PinCheckScreen
import cz.garrolix.android.screenmanager.screens.ProfilesScreen
import cz.garrolix.android.screenmanager.screens.VoucherScreen
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreen
import cz.garrolix.android.screens.calendar.CalendarSheetManager
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonsAdapter
import cz.garrolix.android.screens.menu.MenuSheetManager
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.util.CollectorPlaybackUtil
import cz.garrolix.android.util.ConfigUtil
import cz.garrolix.android.util.HwResourcesInfoFormatter
import cz.garrolix.android.util.MessageHandler
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.android.vast.fullscreen.VastFullscreenChangedManager
import cz.garrolix.android.vast.mute.VastMuteChangedManager
import cz.garrolix.android.vast.nielsen.NielsenCollector
import dagger.hilt.android.AndroidEntryPoint
import eu.lantetix.androidmvp.PresenterRetainer
import eu.lantetix.androidmvp.PresenterRetainerActivity
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : BaseActivity(), PresenterRetainerActivity {

    internal lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var menuManager: MainActivityMenuManager
    @Inject
    lateinit var accountInfo: AccountInfo
    @Inject
    lateinit var heartBeatManager: HeartBeatManager
    @Inject
    lateinit var messageHandler: MessageHandler
    @Inject
    lateinit var chromecastHandler: ChromecastHandler
    @Inject
    lateinit var fullscreenChangedManager: VastFullscreenChangedManager
    @Inject
    lateinit var muteChangedManager: VastMuteChangedManager
    @Inject
    lateinit var netInfo: NetInfo
    @Inject
    lateinit var marketingMessagesScreenFactory: MarketingMessagesScreenFactory
    @Inject
    lateinit var mediaController: MediaController
    @Inject
    lateinit var collectorApi: CollectorApi
    @Inject
    lateinit var collectorPlaybackUtil: CollectorPlaybackUtil
    @Inject
    lateinit var nielsenCollector: NielsenCollector
    @Inject
    lateinit var collectorPreferences: CollectorPreferences
    @Inject
    lateinit var epgScreenFactory: EpgScreenFactory
    @Inject
    lateinit var configUtil: ConfigUtil
    @Inject
    lateinit var hwResourcesInfoFormatter: HwResourcesInfoFormatter
    @Inject
    lateinit var mainRxBus: MainRxBus
    @Inject
    lateinit var menuSheetManager: MenuSheetManager
    @Inject
    lateinit var calendarSheetManager: CalendarSheetManager
    @Inject
    lateinit var actionButtonsAdapter: ActionButtonsAdapter

    private var screenLocked = false
    private val presenterRetainer = PresenterRetainer()
    override fun getPresenterRetainer(): PresenterRetainer = presenterRetainer

    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any = presenterRetainer

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the screen is locked, back never navigates or closes anything; it only forwards a
        // null touch event to the main frame.
        if (screenLocked) {
            binding.mainFrame.onTouchEvent(null)
        } else if (binding.drawerLayout.isDrawerOpen(Gravity.START) ||
            binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawers()
        }else if (screenManager.isScreenOnTop(ScreenType.ADD_DEVICE)) {
            val topScreen = screenManager.getTopScreen() as AddDeviceScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.OLD_DETAIL)) {
            val topScreen = screenManager.getTopScreen() as OldDetailScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.DETAIL)) {
            val topScreen = screenManager.getTopScreen() as DetailContentScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.MARKETING_MESSAGES)) {
            val topScreen = screenManager.getTopScreen() as MarketingMessagesScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.PROFILES)) {
            val topScreen = screenManager.getTopScreen() as ProfilesScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.PIN_CHECK)) {
            val topScreen = screenManager.getTopScreen() as PinCheckScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.VOUCHER)) {
            val topScreen = screenManager.getTopScreen() as VoucherScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.WEB_VIEW)) {
            // A web view consumes back for its own page history first, and the screen is popped
            // only when it has no earlier page.
            val topScreen = screenManager.getTopScreen() as WebViewDialogScreen
            val fragment = topScreen.retrieveFragmentInstance()
            if (fragment.canGoBack()) {
                fragment.goBack()
            } else {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.EPG)) {
            // On the EPG screen, back toggles the EPG fragment's visibility instead of popping the
            // screen stack.
            toggleNewEpgFragmentVisibility()
        } else if (isVideoOnTop() && getVideoFragment().isAudioSubtitlesVisible()) {
            getVideoFragment().hideSubtitleAudioFragment()
        } else if (!screenManager.goBack()) {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While locked, volume and menu key presses are swallowed, so they neither change volume
        // nor open the menu.
        return if (screenLocked &&
            (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                keyCode == KeyEvent.KEYCODE_MENU)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Menu key-up is swallowed too while locked, matching the swallowed key-down.
        return if (screenLocked &&
            keyCode == KeyEvent.KEYCODE_MENU) {
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        menuManager.updateMenu(menu)
        loadProfileIcon()
        return super.onCreateOptionsMenu(menu)
    }

    private fun switchToChromecast() {
        if (isVideoOnTop()) {
            getVideoFragment().viewModel.switchToChromecast()
        }
    }

    /**
     * Playback is paused and moved back to the local player first; the player is then released
     * only when no video screen is on top to resume it.
     */
    private fun switchFromChromecast() {
        Timber.d("switchFromChromecast")
        mediaController.pause()
        mediaController.changeToMainPlayer()

        if (!isVideoOnTop()) {
            mediaController.releasePlayer()
        }
    }

    private fun showMobileDataDialog() {
        if (isVideoOnTop()) {
            getVideoFragment().viewModel.showMobileDataDialog()
        }
    }

    /**
     * Casts without a check, so callers must first make sure isVideoOnTop() is true, or this
     * throws ClassCastException.
     */
    internal fun getVideoFragment() : VideoFragment {
        return screenManager.getTopScreen().retrieveFragmentInstance() as VideoFragment
    }

    internal fun isVideoOnTop() : Boolean {
        return screenManager.isScreenOnTop(ScreenType.VIDEO)
    }

    /**
     * Resumes on the device whatever media the cast session already holds; nothing is requested
     * when there is no client or no loaded media.
     */
    private fun initCastOutsideVideo() {
        val remoteMediaClient = chromecastHandler.chromecastPlayer.getRemoteMediaClient()
        if (remoteMediaClient != null) {
            val mediaInfo = remoteMediaClient.getMediaInfo()
            if (mediaInfo != null) {
                viewModel.requestChromecastPlayback(mediaInfo)
            }
        }
    }

    /**
     * The flag is cleared before the dialog is shown, so a stored crash report is shown at most
     * once.
     */
    private fun handleCollectorCrashReport() {
        if (!collectorPreferences.isCrash) return
        Timber.d("CrashDialogFragment")
        collectorPreferences.isCrash = false
        // dialog.show(transaction, tag) commits the transaction itself, so no separate commit
        // follows.
        supportFragmentManager.beginTransaction().apply {
            val dialog = CrashDialogFragment()
            dialog.show(this, CrashDialogFragment.TAG)
        }
    }

    private fun setTransparentNavigationBar(set : Boolean) {
        // set/clear FLAG_LAYOUT_NO_LIMITS on the activity window
        val window = window
        // The window can be null before the activity is attached, in which case nothing changes.
        if (window != null) {
            if (set) {
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            } else {
                window.clearFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
        }
    }

    private fun setUpScrim() = with(binding.scrim) {
        // Tapping the dimmed background dismisses every bottom sheet at once.
        setOnClickListener {
            hideBottomSheets()
        }
    }

    private fun hideBottomSheets() {
        menuSheetManager.hideSheet()
        calendarSheetManager.hideSheet()
        ratingSheetManager.hideSheet()
        permissionSheetManager.hideSheet()
        hideActionButtonsBottomSheet()
    }

    private fun setUpOptionsBottomSheet(): Unit = with(binding.bottomSheetOptions) {
        // The sheet is hideable and skips the collapsed state, so it moves only between expanded
        // and hidden, and it starts hidden.
        actionButtonsBottomSheet = BottomSheetBehavior.from<View>(bottomSheetOptionsRoot).apply {
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        actionButtonsBottomSheet?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any route to the hidden state, including a user swipe, is reported to the view
                // model so its sheet state stays in sync.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    viewModel.hideButtonsSheet()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //no-op
            }
        })

        bottomSheetOptionsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = actionButtonsAdapter
        }
    }

    /**
     * Stays null until setUpOptionsBottomSheet runs; the safe calls below make show and hide do
     * nothing until then.
     */
    private var actionButtonsBottomSheet : BottomSheetBehavior<View>? = null

    /**
     * The scrim is shown with the sheet so that a tap outside it dismisses it.
     */
    internal fun showActionButtonsBottomSheet() = with(binding) {
        scrim.setVisible()
        actionButtonsBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The scrim is removed together with the sheet so it never blocks touches after the sheet is
     * gone.
     */
    private fun hideActionButtonsBottomSheet() = with(binding.scrim) {
        setGone()
        actionButtonsBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun showNoSupportDialogIfNeeded() {
        //no-op
    }
}
