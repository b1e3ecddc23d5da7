/*
 * Hosts the app's main shell: a drawer layout with toolbar, a stack of screens run by
 * MainActivityScreenManager, several sheets and the video player. Input arrives three ways:
 * LiveData on MainActivityViewModel observed in observeData, Rx bus events subscribed in
 * subscribeBusEvents into viewDisposables, and platform callbacks such as lifecycle, keys, touch,
 * picture-in-picture, broadcasts and Chromecast. Most handlers turn these into screen-stack
 * operations, MediaController calls, or writes to view-model LiveData whose own observers then
 * update the views. screenLocked, screenOrientationLocked, justCreated and the coroutine jobs
 * started in onResume and cancelled in onPause are shared across methods, and binding must exist
 * before any handler runs.
 */
package cz.garrolix.android.activity

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.cast.framework.CastState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.garrolix.android.BaseApplication
import cz.garrolix.android.ChromecastHandler
import cz.garrolix.android.R
import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.common.error.ErrorResponseCode
import cz.garrolix.android.common.extensions.onNextLayoutChange
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.common.util.transferDeepLinkInto
import cz.garrolix.android.databinding.ActivityMainBinding
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.playable.VodTrailerPlayable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.fragment.CrashDialogFragment
import cz.garrolix.android.fragment.MobileDataDialogFragment
import cz.garrolix.android.fragment.NotAllowedDialogFragment
import cz.garrolix.android.fragment.PinDialogFragment
import cz.garrolix.android.fragment.ShareDialogFragment
import cz.garrolix.android.media.PipAction
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.entity.SessionData
import cz.garrolix.android.mobile.core.entity.VodShoppingItem
import cz.garrolix.android.mobile.core.event.DetailEvent
import cz.garrolix.android.mobile.core.event.OpenWebPageEvent
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.mobile.core.event.ShowMobileDataDialogEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.preferences.CollectorPreferences
import cz.garrolix.android.repository.messages.HeartBeatManager
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.profile.ProfileBus
import cz.garrolix.android.repository.service.PinLockManager
import cz.garrolix.android.repository.service.UserService
import cz.garrolix.android.screenmanager.MainActivityMenuManager
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.screens.AddDeviceScreen
import cz.garrolix.android.screenmanager.screens.DetailContentScreen
import cz.garrolix.android.screenmanager.screens.EpgScreen
import cz.garrolix.android.screenmanager.screens.EpgScreenFactory
import cz.garrolix.android.screenmanager.screens.MarketingMessagesScreen
import cz.garrolix.android.screenmanager.screens.MarketingMessagesScreenFactory
import cz.garrolix.android.screenmanager.screens.OldDetailScreen
import cz.garrolix.android.screenmanager.screens.OrderStatusScreenFactory
import cz.garrolix.android.screenmanager.screens.PinCheckScreen
import cz.garrolix.android.screenmanager.screens.PinCheckScreenFactory
import cz.garrolix.android.screenmanager.screens.ProfilesScreen
import cz.garrolix.android.screenmanager.screens.VideoScreen
import cz.garrolix.android.screenmanager.screens.VideoScreenFactory
import cz.garrolix.android.screenmanager.screens.VodAllCategoriesScreenFactory
import cz.garrolix.android.screenmanager.screens.VodEntriesScreenFactory
import cz.garrolix.android.screenmanager.screens.VodShoppingItemScreenFactory
import cz.garrolix.android.screenmanager.screens.VodShoppingItemsScreenFactory
import cz.garrolix.android.screenmanager.screens.VoucherScreen
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreen
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreenFactory
import cz.garrolix.android.screens.calendar.CalendarSheetManager
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonsAdapter
import cz.garrolix.android.screens.menu.MenuSheetManager
import cz.garrolix.android.screens.permission.PermissionSheetManager
import cz.garrolix.android.screens.rate_app.RatingSheetManager
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.util.CollectorPlaybackUtil
import cz.garrolix.android.util.ConfigUtil
import cz.garrolix.android.util.HwResourcesInfoFormatter
import cz.garrolix.android.util.MessageHandler
import cz.garrolix.android.util.ToolbarTitle
import cz.garrolix.android.util.extensions.showMessage
import cz.garrolix.android.util.isTablet
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.android.vast.fullscreen.VastFullscreenChangedManager
import cz.garrolix.android.vast.mute.VastMuteChangedManager
import cz.garrolix.android.vast.nielsen.NielsenCollector
import cz.garrolix.android.vast.volume.VolumeChangedObserver
import cz.garrolix.androidapi.exception.ErrorResponseException
import dagger.hilt.android.AndroidEntryPoint
import eu.lantetix.androidmvp.PresenterRetainer
import eu.lantetix.androidmvp.PresenterRetainerActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Interval in milliseconds at which onNetworkChange polls netInfo while offline, so a reconnect is
 * noticed at most about one second late.
 */
private const val NETWORK_AVAILABILITY_CHECK_PERIOD = 1000L
/**
 * Delay in milliseconds that closeDrawerWithDelay waits after a VOD category click has pushed its
 * screen.
 */
private const val VOD_CATEGORY_DRAWER_CLOSE_DELAY = 300L

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), PresenterRetainerActivity {

    companion object {

        /**
         * Builds the launch intent with window animation suppressed and hands the incoming intent
         * to transferDeepLinkInto with the new intent as target; handleDeepLink later reads the
         * PAIR_CODE, SHARE_ID and SHARE_TYPE extras from this activity's intent.
         */
        fun getIntent(context: Context, intent: Intent): Intent {
            val result = Intent(context, MainActivity::class.java)
            result.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            intent.transferDeepLinkInto(result)
            return result
        }
    }

    @Inject
    lateinit var accountInfo: AccountInfo

    @Inject
    lateinit var actionButtonsAdapter: ActionButtonsAdapter

    /**
     * Behavior of the action-buttons sheet; it is null before setUpOptionsBottomSheet runs and
     * after onDestroy, which is why every caller uses a safe call.
     */
    private var actionButtonsBottomSheet: BottomSheetBehavior<View>? = null

    internal lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var calendarSheetManager: CalendarSheetManager

    @Inject
    lateinit var chromecastHandler: ChromecastHandler

    @Inject
    lateinit var collectorApi: CollectorApi

    @Inject
    lateinit var collectorPlaybackUtil: CollectorPlaybackUtil

    @Inject
    lateinit var collectorPreferences: CollectorPreferences

    @Inject
    lateinit var configUtil: ConfigUtil

    private var drawerToggle: ActionBarDrawerToggle? = null

    @Inject
    lateinit var epgScreenFactory: EpgScreenFactory

    @Inject
    lateinit var fullscreenChangedManager: VastFullscreenChangedManager

    @Inject
    lateinit var heartBeatManager: HeartBeatManager

    /**
     * Loop that refreshes resourcesInfoText; launched in onResume only while the preference is on,
     * and cancelled and nulled in onPause.
     */
    private var hwMonitorJob: Job? = null

    @Inject
    lateinit var hwResourcesInfoFormatter: HwResourcesInfoFormatter

    /**
     * True from onCreate until the first onStop, letting onStart skip its login check and playlist
     * refresh on the start that directly follows creation, because onCreate already called
     * attemptLogin.
     */
    private var justCreated = false

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var marketingMessagesScreenFactory: MarketingMessagesScreenFactory

    @Inject
    lateinit var mediaController: MediaController

    @Inject
    lateinit var menuManager: MainActivityMenuManager

    @Inject
    lateinit var menuSheetManager: MenuSheetManager

    @Inject
    lateinit var messageHandler: MessageHandler

    @Inject
    lateinit var muteChangedManager: VastMuteChangedManager

    @Inject
    lateinit var netInfo: NetInfo

    /**
     * Offline polling loop started by onNetworkChange; replaced on each disconnect and cancelled
     * on reconnect and in onPause.
     */
    private var networkAvailabilityCheckJob: Job? = null

    @Inject
    lateinit var nielsenCollector: NielsenCollector

    @Inject
    lateinit var orderStatusScreenFactory: OrderStatusScreenFactory

    @Inject
    lateinit var permissionSheetManager: PermissionSheetManager

    @Inject
    lateinit var pinBus: PinBus

    @Inject
    lateinit var pinCheckScreenFactory: PinCheckScreenFactory

    @Inject
    lateinit var pinLockManager: PinLockManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var profileBus: ProfileBus

    @Inject
    lateinit var ratingSheetManager: RatingSheetManager

    /**
     * Pending delayed toolbar-title refresh; every toolbarTitle emission cancels it before
     * deciding whether to schedule a new one.
     */
    private var refreshToolbarTitleJob: Job? = null

    @Inject
    lateinit var restartWrapper: RestartWrapper

    /**
     * Mirrors the last lockScreenEvent; while true, back presses and volume and menu keys are
     * swallowed and the orientation stays frozen.
     */
    private var screenLocked = false

    @Inject
    lateinit var screenManager: MainActivityScreenManager

    /**
     * True when the orientation is fixed, either by the landscape or portrait preference in
     * setOrientation or by lockScreenOrientation; while it is true, lockScreenOrientation returns
     * at once.
     */
    private var screenOrientationLocked = false

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var videoScreenFactory: VideoScreenFactory

    @Inject
    lateinit var vodAllCategoriesScreenFactory: VodAllCategoriesScreenFactory

    @Inject
    lateinit var vodEntriesScreenFactory: VodEntriesScreenFactory

    @Inject
    lateinit var vodShoppingItemScreenFactory: VodShoppingItemScreenFactory

    @Inject
    lateinit var vodShoppingItemsScreenFactory: VodShoppingItemsScreenFactory

    @Inject
    lateinit var volumeChangedObserver: VolumeChangedObserver

    @Inject
    lateinit var webViewDialogScreenFactory: WebViewDialogScreenFactory

    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Handed out by onRetainCustomNonConfigurationInstance, so presenters kept in it outlive
     * configuration changes.
     */
    private val presenterRetainer = PresenterRetainer()

    /**
     * Holds every bus subscription and every resources-info subscription; it is cleared in
     * onDestroy and in performLogout, after which no bus event reaches this activity.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * Registered in onCreate and unregistered in onDestroy; turns the platform's
     * audio-becoming-noisy broadcast, such as headphones being unplugged, into musicNoisyEvent.
     */
    private val soundOutputReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                AudioManager.ACTION_AUDIO_BECOMING_NOISY -> mainRxBus.musicNoisyEvent.post()
            }
        }
    }

    /**
     * Registered only while in picture-in-picture mode by onPictureInPictureModeChanged, for the
     * three PIP_* actions in its filter there; a null intent or any other action does nothing.
     */
    private val pipActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                // Both stop and pause from the picture-in-picture controls pause playback
                when (intent.action) {
                    "cz.garrolix.android.PIP_STOP",
                    "cz.garrolix.android.PIP_PAUSE" -> {
                        Timber.d("#pip Should pause")
                        mediaController.pause()
                    }
                    "cz.garrolix.android.PIP_PLAY" -> {
                        Timber.d("#pip Should resume")
                        mediaController.resume()
                    }
                }
            }
        }
    }

    /**
     * Looked up on the BaseApplication instance on every access rather than cached in this
     * activity.
     */
    private val sessionData: SessionData
        get() = (application as BaseApplication).sessionData

    override fun getPresenterRetainer(): PresenterRetainer = presenterRetainer
    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any = presenterRetainer

    /**
     * Back is handled in priority order: a locked screen consumes it, open drawers close, and
     * screens whose fragment can handle back get the first chance, with the stack popped only when
     * the fragment returns false. The web view steps back through its history first, EPG is
     * suspended rather than popped, and video hides its audio and subtitle panel. Only after all
     * of that does the stack pop.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (screenLocked) {
            // While locked the press is consumed: only a null touch event is forwarded to the main
            // frame and nothing navigates.
            binding.mainFrame.onTouchEvent(null)
        } else if (binding.drawerLayout.isDrawerOpen(Gravity.START) ||
            binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawers()
        }else if (screenManager.isScreenOnTop(ScreenType.ADD_DEVICE)) {
            // The cast relies on isScreenOnTop having matched ADD_DEVICE; every branch below pairs
            // a ScreenType with its screen class in the same way.
            val topScreen = screenManager.topScreen as AddDeviceScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.OLD_DETAIL)) {
            val topScreen = screenManager.topScreen as OldDetailScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.DETAIL)) {
            val topScreen = screenManager.topScreen as DetailContentScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.MARKETING_MESSAGES)) {
            val topScreen = screenManager.topScreen as MarketingMessagesScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.PROFILES)) {
            val topScreen = screenManager.topScreen as ProfilesScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.PIN_CHECK)) {
            val topScreen = screenManager.topScreen as PinCheckScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.VOUCHER)) {
            val topScreen = screenManager.topScreen as VoucherScreen
            if (!topScreen.retrieveFragmentInstance().onBackPressed()) {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.WEB_VIEW)) {
            // Web pages are walked back one at a time; the screen itself is popped only when the
            // fragment reports that it cannot go back.
            val topScreen = screenManager.topScreen as WebViewDialogScreen
            val fragment = topScreen.retrieveFragmentInstance()
            if (fragment.canGoBack()) {
                fragment.goBack()
            } else {
                screenManager.goBack()
            }
        } else if (screenManager.isScreenOnTop(ScreenType.EPG)) {
            // Toggling suspends the EPG screen instead of removing it, so a later toggle can wake
            // the same screen.
            toggleNewEpgFragmentVisibility()
        } else if (isVideoOnTop() && videoFragment.isAudioSubtitlesVisible()) {
            videoFragment.hideSubtitleAudioFragment()
        } else if (!screenManager.goBack()) {
            super.onBackPressed()
        }
    }

    /**
     * While locked, volume and menu presses are reported as handled so they change nothing; any
     * other key, or any key while unlocked, goes to the default handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (screenLocked &&
            (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
                keyCode == KeyEvent.KEYCODE_MENU)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Only the menu key's release is swallowed while locked, matching its press in onKeyDown.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (screenLocked &&
            keyCode == KeyEvent.KEYCODE_MENU) {
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * The profile icon is loaded only after inflation because loadProfileIcon looks up
     * R.id.action_menu in the toolbar menu and returns when it is missing.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        menuManager.updateMenu(menu)
        loadProfileIcon()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Does nothing unless a video screen is on top; the connect callback in setupChromecast covers
     * the case with no video screen in the stack.
     */
    private fun switchToChromecast() {
        if (isVideoOnTop()) {
            videoFragment.viewModel.switchToChromecast()
        }
    }

    /**
     * Pauses, moves playback back to the main player and, when no video screen is on top, releases
     * that player; called on session end and from onResume when no cast is connected.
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
            videoFragment.viewModel.showMobileDataDialog()
        }
    }

    /**
     * Casts without any check, so callers must confirm isVideoOnTop first; any other top screen's
     * fragment would fail the cast.
     */
    internal val videoFragment: VideoFragment
        get() = screenManager.topScreen.retrieveFragmentInstance() as VideoFragment

    internal fun isVideoOnTop() : Boolean {
        return screenManager.isScreenOnTop(ScreenType.VIDEO)
    }

    /**
     * Used when a cast connects with no video screen in the stack: media already loaded on the
     * remote client is passed to viewModel.requestChromecastPlayback, and with no client or no
     * media nothing happens.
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
     * The crash flag is cleared before the dialog is shown, so a recorded crash produces the
     * dialog at most once.
     */
    private fun handleCollectorCrashReport() {
        if (!collectorPreferences.isCrash()) return
        Timber.d("CrashDialogFragment")
        collectorPreferences.setCrash(false)
        supportFragmentManager.beginTransaction().apply {
            val dialog = CrashDialogFragment()
            dialog.show(this, CrashDialogFragment.TAG)
        }
    }

    private fun setTransparentNavigationBar(set : Boolean) {
        // set/clear FLAG_LAYOUT_NO_LIMITS on the activity window
        val window = window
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
        setOnClickListener {
            hideBottomSheets()
        }
    }

    /**
     * Hides the four managed sheets plus the action-buttons sheet; used for scrim taps,
     * configuration changes and entering picture-in-picture.
     */
    private fun hideBottomSheets() {
        menuSheetManager.hideSheet()
        calendarSheetManager.hideSheet()
        ratingSheetManager.hideSheet()
        permissionSheetManager.hideSheet()
        hideActionButtonsBottomSheet()
    }

    /**
     * isHideable together with skipCollapsed makes the sheet move only between expanded and
     * hidden, and it starts out hidden.
     */
    private fun setUpOptionsBottomSheet(): Unit = with(binding.bottomSheetOptions) {
        actionButtonsBottomSheet = BottomSheetBehavior.from<View>(bottomSheetOptionsRoot).apply {
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        // A hide that comes from the sheet itself, such as a swipe down, is reported to the view
        // model so its button state matches the screen.
        actionButtonsBottomSheet?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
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
     * Shows the scrim behind the sheet so a tap outside it reaches hideBottomSheets; called from
     * the actionButtonsBottomSheetHeight observer once the list has been measured.
     */
    internal fun showActionButtonsBottomSheet() = with(binding) {
        scrim.setVisible()
        actionButtonsBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Also runs when the action-button list becomes empty and when hideActionsBottomSheetEvent
     * arrives.
     */
    private fun hideActionButtonsBottomSheet() = with(binding.scrim) {
        setGone()
        actionButtonsBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun showNoSupportDialogIfNeeded() {
        //no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        super.onCreate(savedInstanceState)

        // binding is created before the view model, bus subscriptions and sheet managers are set
        // up, because their handlers write to its views; the view tree is attached later with
        // setContentView.
        binding = ActivityMainBinding.inflate(layoutInflater)

        viewModel.init()
        subscribeBusEvents()
        observeData()
        setupChromecast()

        justCreated = true

        setOrientation()

        // setup managers
        menuSheetManager.init(this, binding.rightSheetOptions, binding.scrim, screenManager)
        calendarSheetManager.init(binding.bottomSheetEpgCalendar, binding.scrim)
        ratingSheetManager.init(binding.bottomSheetRateApp, binding.scrim)
        permissionSheetManager.init(binding.bottomSheetPermission, binding.scrim)

        setContentView(binding.root)

        // setUp toolbar
        setSupportActionBar(binding.mainToolbar)
        binding.mainToolbar.setTitle(R.string.app_name)
        binding.mainToolbar.tag = TestingTag.MENU_CLOSED.id // tag for test

        // setUp drawers
        binding.mainFrame.setMainRxBus(mainRxBus)

        // An anonymous ActionBarDrawerToggle ties the toolbar's navigation icon to the drawer
        // layout; onPostCreate calls syncState on it once the activity state has been restored.
        drawerToggle = object : ActionBarDrawerToggle(this, binding.drawerLayout, binding.mainToolbar, R.string.open_desc, R.string.close_desc) {}

        binding.drawerLayout.addDrawerListener(drawerToggle!!)
        screenManager.initialize()

        muteChangedManager.register(this)
        fullscreenChangedManager.register(this)

        // attemptLogin returns at once when sessionData already marks a login as under way.
        attemptLogin()
        configUtil.checkPreferences()
        handleCollectorCrashReport()
        chromecastHandler.onChromecastResumed()

        showNoSupportDialogIfNeeded()

        registerReceiver(soundOutputReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))

        setUpScrim()
        setUpOptionsBottomSheet()
        nielsenCollector.init(this)
    }

    /**
     * Every observer here is bound to this activity's lifecycle; several only write back into
     * view-model LiveData whose own observers, also registered here, do the view work.
     */
    private fun observeData() {
        // observers
        viewModel.shareDialogEvent.observe(this) { channel: Channel ->
            ShareDialogFragment.newInstance(channel)
                .show(supportFragmentManager, null)
        }
        viewModel.chromecastTerminatedEvent.observe(this) {
            chromecastHandler.onChromecastTerminated()
        }
        viewModel.logoutEvent.observe(this) {
            performLogout()
        }
        viewModel.showMessageEvent.observe(this) { it: ShowMessageEvent ->
            messageHandler.handle(it)
        }
        viewModel.requestPlaybackEvent.observe(this) { it: RequestPlaybackEvent ->
            requestPlaybackEvent(it)
        }
        // Only the inactive-account and disabled-device codes produce a toast; any other message
        // maps to null and is dropped by the safe let.
        viewModel.timedDataError.observe(this) { it: Throwable ->
            when (it.message) {
                ErrorResponseCode.INACTIVE.id -> tr(stringProvider, Translation.USER_ACCOUNT_IS_NOT_ACTIVATED)
                ErrorResponseCode.DISABLED.id -> tr(stringProvider, Translation.DEVICE_IS_DISABLED)
                else -> null
            }?.let { message: String ->
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
        }

        // Any playlist error defaults to logging out. For an ErrorResponseException while resumed,
        // NETWORK_NOT_ALLOWED shows a toast and still logs out, while NOT_ALLOWED shows a dialog
        // and defers the logout to the next onResume through logoutOnResume. While paused, or for
        // any other error type, userLogoutEvent is posted straight away.
        viewModel.playlistsErrorEvent.observe(this) { it: Throwable ->
            viewModel.logout = true
            Timber.w(it, "cannot get playlist")

            if (it is ErrorResponseException && viewModel.isResumed) {
                when (it.message) {
                    ErrorResponseCode.NETWORK_NOT_ALLOWED.id -> Toast.makeText(this, tr(stringProvider, Translation.YOU_ARE_NOT_IN_A_PARTNER_NETWORK), Toast.LENGTH_LONG).show()
                    ErrorResponseCode.NOT_ALLOWED.id -> {
                        viewModel.logout = false
                        viewModel.logoutOnResume = true
                        NotAllowedDialogFragment().show(supportFragmentManager, "not_allowed_dialog")
                    }
                }
            }

            if (viewModel.logout) {
                mainRxBus.userLogoutEvent.post()
            }
        }

        viewModel.playlistRefreshedEvent.observe(this) {
            refreshPlaylist()
        }
        // After timed data loads, the left drawer's view model refreshes its VOD categories.
        viewModel.timedDataSuccess.observe(this) {
            screenManager.getLeftDrawerFragment().activityViewModel.updateVodCategories()
        }

        viewModel.isLeftDrawerOpenable.observe(this) {
            handleDrawerOpenableChange(it, GravityCompat.START)
        }
        viewModel.isRightDrawerOpenable.observe(this) {
            handleDrawerOpenableChange(it, GravityCompat.END)
        }

        viewModel.isToolbarDisplayed.observe(this) {
            binding.mainToolbar.isVisible = it!!
        }

        // An empty list hides the sheet. Otherwise the sheet is not shown yet: once the list lays
        // out the new items, the root's height plus its top and bottom margins, for example 400 +
        // 16 + 16 = 432 px, is stored in the view model, and the height observer below opens the
        // sheet.
        viewModel.actionButtons.observe(this) {
            if (it.isEmpty()) {
                hideActionButtonsBottomSheet()
                actionButtonsAdapter.submitList(it)
            } else {
                actionButtonsAdapter.submitList(it)
                binding.bottomSheetOptions.bottomSheetOptionsList.onNextLayoutChange {
                    val bottomSheet = binding.bottomSheetOptions.bottomSheetOptionsRoot
                    val bottomSheetHeight = binding.bottomSheetOptions.bottomSheetOptionsRoot.height + bottomSheet.marginTop + bottomSheet.marginBottom
                    viewModel.setActionButtonsBottomSheetHeight(bottomSheetHeight)
                }
            }
        }
        // Each height emission opens the sheet; the value itself is not read here.
        viewModel.actionButtonsBottomSheetHeight.observe(this) {
            showActionButtonsBottomSheet()
        }

        handleToolbarTitleChange()
        handleToolbarNavigationButtonChange()
        handleToolbarNavigationButtonActionChange()

        // New icons only invalidate the menu; onCreateOptionsMenu then rebuilds it through
        // menuManager.
        viewModel.toolbarIcons.observe(this) {
            invalidateOptionsMenu()
        }

        handleToolbarOverlappingChange()

        // The overlay is never shown over a video on top, even when offline; its title is
        // translated again on every emission.
        viewModel.isDisconnectedOverlayVisible.observe(this) {
            binding.viewOverlayConnectionLoading.disconnectedOverlayTitle.setText(stringProvider.translate(Translation.NO_INTERNET_CONNECTION))
            binding.viewOverlayConnectionLoading.disconnectedOverlayRoot.isVisible = it!! && isVideoOnTop().not()
        }

        handleFullscreenModeChange()
        handlePipModeChange()

        // Collected for the lifetime of lifecycleScope; each message count change redraws the
        // profile icon dot and refreshes the menu sheet items.
        heartBeatManager.messageCount.onEach {
            loadProfileIcon()
            menuSheetManager.refreshMenuItems()
        }.launchIn(lifecycleScope)
    }

    /**
     * Sheets are dismissed before the new configuration is applied, so none stays open across a
     * rotation or size change.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        hideBottomSheets()
        super.onConfigurationChanged(newConfig)
    }


    // ===== INITIALIZATIONS =====

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        // Inside this run block bare names resolve against the view model first and then the
        // activity; the return below leaves onResume itself, so a deferred logout skips all of the
        // remaining setup.
        viewModel.run {
            // Device login errors trigger performLogout only while resumed; onPause clears the
            // handler again.
            userService.setDeviceLoginErrorHandler {
                performLogout()
            }
            setOrientation()
            isResumed = true
            // Set by the NOT_ALLOWED playlist error; the flag is cleared before posting, so the
            // deferred logout is requested only once.
            if (logoutOnResume) {
                logoutOnResume = false
                mainRxBus.userLogoutEvent.post()
                return
            }

            // Connectivity is re-evaluated on each resume, which starts offline polling or
            // refetches playlists as needed.
            onNetworkChange(netInfo.isConnected)

            // With no cast context, or with a cast that is not connected, playback is pulled back
            // to the main player and the remote client is cleared.
            chromecastHandler.castContext?.let { castContext ->
                if (castContext.castState == CastState.NOT_CONNECTED) {
                    switchFromChromecast()
                    chromecastHandler.chromecastPlayer.setRemoteMediaClient(null)
                }
            } ?: run {
                switchFromChromecast()
                chromecastHandler.chromecastPlayer.setRemoteMediaClient(null)
            }

            syncTime()

            // The text view and its loop follow the preference at every resume; the previous loop
            // is cancelled first so resumes never stack loops.
            binding.resourcesInfoText.isGone = !preferences.isDisplayResourcesInfo
            if (preferences.isDisplayResourcesInfo) {
                hwMonitorJob?.cancel()
                // refresh the hardware resources info once per second
                hwMonitorJob = lifecycleScope.launch {
                    while (isActive) {
                        delay(1000)

                        // The text is built in a callable and subscribed through
                        // Rx.subscribeObservable, with the subscription added to viewDisposables;
                        // on an 8-core device it reads as the CPU text followed by " (8 cores)", a
                        // newline, and the memory text.
                        val resourcesInfo = Observable
                            .fromCallable {
                                val cpuUsage =
                                    hwResourcesInfoFormatter.formatCpuInfo(this@run.getCpuUsageInfo())
                                val memoryUsage = hwResourcesInfoFormatter.formatMemoryInfo(
                                    this@run.getMemoryInfo(),
                                    preferences.isDisplayMemoryDetails,
                                )
                                val cores = "${getCpuCoreCount()} cores"
                                "$cpuUsage ($cores)\n$memoryUsage"
                            }
                        Rx.subscribeObservable(
                            resourcesInfo,
                            { text -> binding.resourcesInfoText.text = text },
                            onError = { Timber.e(it) },
                            disposables = viewDisposables,
                        )
                    }
                }
            }

            // Volume observation, heartbeats and EPG updates run only while resumed, since onPause
            // stops each of them again.
            volumeChangedObserver.startObserving()
            heartBeatManager.start()
            nielsenCollector.onSessionStart()

            viewModel.scheduleEpgUpdates()
        }
    }

    override fun onPause() {
        // Leaving the foreground always posts an unlock, so the lock handler restores key handling
        // and re-applies the orientation preference.
        mainRxBus.lockScreenEvent.post(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isInPictureInPictureMode) {
            // the activity did not switch to PIP mode, reset the pip state
            viewModel.isInPipMode.value = false
        }
        // The rest mirrors onResume: its jobs are cancelled and nulled, and the handlers and
        // managers it started are stopped.
        viewModel.isResumed = false
        hwMonitorJob?.cancel()
        hwMonitorJob = null
        networkAvailabilityCheckJob?.cancel()
        networkAvailabilityCheckJob = null
        volumeChangedObserver.stopObserving()
        userService.clearDeviceLoginErrorHandler()
        heartBeatManager.clear()
        viewModel.stopEpgUpdates()
        super.onPause()
    }

    /**
     * Acts only while the warning is still allowed. Pressing OK disables further warnings before
     * running the event's action, so a playback request replayed by that action passes the check
     * in requestPlaybackEvent.
     */
    private fun showMobileDataDialogEvent(event: ShowMobileDataDialogEvent) {
        if (viewModel.canDisplayMobileDataWarningDialog.value == true) {
            event.onBeforeDialogDisplayedListener?.invoke()
            val mobileDataDialog = MobileDataDialogFragment()
            mobileDataDialog.setOnOkClickListener {
                viewModel.canDisplayMobileDataWarningDialog.value = false
                event.okButtonOnClickListener.invoke()
            }
            // In picture-in-picture an inline warning view replaces the dialog, and the PiP
            // actions are rebuilt, which then offer only the disabled action; leaving PiP turns
            // the view back into this dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode) {
                binding.mobileDataWarningPipView.root.setVisible()
                mainRxBus.pipActionsRefreshEvent.post()
            } else {
                screenManager.showDialog(mobileDataDialog, MobileDataDialogFragment.TAG)
            }
        }
    }

    /**
     * Called after menu inflation, on message count changes and on active profile changes; returns
     * silently without the menu item or an active profile.
     */
    private fun loadProfileIcon() {
        val menuItem = binding.mainToolbar.menu.findItem(R.id.action_menu) ?: return
        val activeProfile = viewModel.getActiveProfileOrNull() ?: return
        val size = resources.getDimension(R.dimen.profile_image_size_menu).toInt()
        // Any exception from Glide.with is caught and logged instead of propagating; the bitmap is
        // requested at profile_image_size_menu in both dimensions and circle-cropped before
        // setProfileIcon receives it.
        runCatching { Glide.with(this) }
            .onSuccess { request ->
                request.asBitmap()
                    .load(activeProfile.avatar)
                    .apply(RequestOptions().override(size, size))
                    .transform(CircleCrop())
                    .into(
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                setProfileIcon(resource, menuItem)
                            }

                            // Nothing needs releasing here, because the bitmap is handed to the
                            // menu item and not kept by the target.
                            override fun onLoadCleared(placeholder: Drawable?) = Unit
                        },
                    )
            }
            .onFailure { Timber.e(it) }
    }

    private fun setProfileIcon(icon: Bitmap, menuItem: MenuItem) {
        // The dot is painted onto a copy of the bitmap Glide delivered.
        var newIcon = icon
        // draw a dot over the icon when there are messages
        if ((heartBeatManager.messageCount.value ?: 0) > 0) {
            // Dot position and radius come from dimension resources in pixels; a null message
            // count counts as zero, so no dot is drawn.
            val positionX =
                resources.getDimension(R.dimen.profile_image_dot_position_horizontal)
            val positionY =
                resources.getDimension(R.dimen.profile_image_dot_position_vertical)
            val radius = resources.getDimension(R.dimen.profile_image_dot_radius)
            // Canvas needs a mutable bitmap, hence the mutable ARGB_8888 copy.
            newIcon = icon.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(newIcon)
            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.error500)
            canvas.drawCircle(positionX, positionY, radius, paint)
        }
        menuItem.icon = BitmapDrawable(resources, newIcon)
    }

    /* event bus handlers */

    private fun requestPlaybackEvent(event: RequestPlaybackEvent) {
        // Checks run in order. With the Wi-Fi-only preference on mobile data, playback is refused
        // with a warning. Otherwise, if the mobile-data warning is allowed and enabled, a dialog
        // is shown whose OK reposts this same event; on that second pass the warning flag is
        // already false, so playback proceeds.
        val playable = event.playable
        if (preferences.isPlaybackOnWifiOnly && netInfo.isOnMobileData) {
            mainRxBus.showMessageEvent.post(
                ShowMessageEvent(
                    ShowMessageEvent.Type.WARNING,
                    stringProvider.translate(Translation.NO_WIFI_CONNECTION_DETECTED)
                )
            )
            return
        }

        if (viewModel.canDisplayMobileDataWarningDialog.value == true && netInfo.isOnMobileData &&
            preferences.isMobileDataWarnings
        ) {
            mainRxBus.showMobileDataDialogEvent.post(
                ShowMobileDataDialogEvent(
                    okButtonOnClickListener = { mainRxBus.requestPlaybackEvent.post(event) })
            )
            return
        }

        // A video screen already on top is reused; otherwise a new one is created and pushed onto
        // the stack.
        val videoScreen =
            if (isVideoOnTop()) screenManager.topScreen as VideoScreen
            else videoScreenFactory.create().apply {
                screenManager.addScreen(this)
            }
        videoScreen.retrieveFragmentInstance().viewModel.play(
            playable = playable,
            playContext = event.playContext,
            playCollectorData = event.playCollectorData,
        )

        // Drawers close 300 ms after playback starts and a forced fullscreen follows 1000 ms after
        // it; both run in lifecycleScope, so they are dropped if the activity is destroyed first.
        lifecycleScope.launch {
            delay(300L)
            binding.drawerLayout.closeDrawers()
        }

        if (event.forceFullscreen) {
            lifecycleScope.launch {
                delay(1000L)
                mainRxBus.forceFullscreenModeInVideoEvent.post()
            }
        }
    }

    /**
     * Openable edges are unlocked and the rest are locked closed, applied to the one edge given by
     * edgeGravity.
     */
    private fun handleDrawerOpenableChange(isOpenable: Boolean, edgeGravity: Int) {
        val lockMode = if (isOpenable) {
            DrawerLayout.LOCK_MODE_UNLOCKED
        } else {
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        }
        binding.drawerLayout.setDrawerLockMode(lockMode, edgeGravity)
    }

    private fun handleToolbarTitleChange() {
        viewModel.toolbarTitle.observe(this) { toolbarTitle ->
            refreshToolbarTitleJob?.cancel()

            // On CHANGE, if the new title has no subtitle but the toolbar still shows one, a
            // refresh is scheduled: refreshToolbarTitle waits 100 ms and posts
            // toolbarTitleChangedEvent, whose handler reads the top screen's title back into this
            // LiveData. REMOVE clears both texts, and any other state leaves the toolbar as it is.
            when (toolbarTitle.state) {
                ToolbarTitle.State.CHANGE -> {
                    if (toolbarTitle.subtitle == null) {
                        if (binding.mainToolbar.subtitle != null) {
                            refreshToolbarTitleJob = lifecycleScope.launch {
                                refreshToolbarTitle(this@MainActivity)
                            }
                        }
                    }
                    binding.mainToolbar.title = toolbarTitle.title
                    binding.mainToolbar.subtitle = toolbarTitle.subtitle
                }
                ToolbarTitle.State.REMOVE -> {
                    binding.mainToolbar.title = null
                    binding.mainToolbar.subtitle = null
                }
                else -> { /* no-op */ }
            }
        }
    }

    private fun handleToolbarNavigationButtonChange() {
        // Unknown or null icons remove the navigation icon, while known ones are tinted white with
        // SRC_ATOP over the drawable; the menu sheet is refreshed after every change.
        viewModel.toolbarNavigationButtonIcon.observe(this) { icon ->
            val iconRes = when (icon) {
                MainActivityViewModel.ToolbarNavigationButtonIcon.MENU -> R.drawable.ic_menu_grey600_24dp
                MainActivityViewModel.ToolbarNavigationButtonIcon.BACK_ARROW -> R.drawable.back_arrow
                MainActivityViewModel.ToolbarNavigationButtonIcon.CROSS -> R.drawable.ic_cancel
                else -> null
            }

            if (iconRes == null) {
                binding.mainToolbar.navigationIcon = null
            } else {
                binding.mainToolbar.setNavigationIcon(iconRes)
                binding.mainToolbar.navigationIcon?.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(binding.root.context, R.color.white),
                        BlendModeCompat.SRC_ATOP
                    )
                )
            }

            menuSheetManager.refreshMenuItems()
        }
    }

    private fun handleToolbarNavigationButtonActionChange() {
        // Unmatched actions install a null listener, leaving the navigation button with no click
        // action.
        viewModel.toolbarNavigationButtonAction.observe(this) { action ->
            val navigationButtonClickListener: View.OnClickListener? = when (action) {
                MainActivityViewModel.ToolbarNavigationButtonAction.OPEN_LEFT_DRAWER -> {
                    View.OnClickListener {
                        binding.drawerLayout.openDrawer(Gravity.START)
                    }
                }
                MainActivityViewModel.ToolbarNavigationButtonAction.GO_BACK -> {
                    View.OnClickListener {
                        onBackPressed()
                    }
                }
                else -> null
            }

            binding.mainToolbar.setNavigationOnClickListener(navigationButtonClickListener)
        }
    }

    private fun handleToolbarOverlappingChange() {
        viewModel.isToolbarOverlapping.observe(this) { isToolbarOverlapping ->
            val currentRelativeLayoutParams = RelativeLayout.LayoutParams(binding.contentFragmentContainer.layoutParams)
            // The current params are copied into a new RelativeLayout.LayoutParams, and a subject
            // of 0 removes a rule. Overlapping drops BELOW and pins the content to the parent top
            // underneath the toolbar, and the normal case does the reverse.
            if (isToolbarOverlapping) {
                currentRelativeLayoutParams.addRule(RelativeLayout.BELOW, 0)
                currentRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            } else {
                currentRelativeLayoutParams.addRule(RelativeLayout.BELOW, R.id.main_toolbar)
                currentRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            }
            binding.contentFragmentContainer.layoutParams = currentRelativeLayoutParams
        }
    }

    private fun handleFullscreenModeChange() {
        // Ignored while in picture-in-picture, where the PiP observer controls toolbar and sheet
        // visibility.
        viewModel.isInFullScreenMode.observe(this) { isInFullScreenMode ->
            if (viewModel.isInPipMode.value == true) return@observe

            if (isInFullScreenMode) {
                handleFullscreenMode()
            } else {
                handleNormalMode()
            }
        }
    }

    /**
     * Hides the toolbar and locks both drawers through the view model. The window work is posted
     * to mainFrame so it runs after the work already queued on the main thread; the navigation bar
     * is hidden, with a swipe showing it briefly, only for a video on top in landscape.
     */
    private fun handleFullscreenMode() {
        viewModel.isToolbarDisplayed.value = false

        viewModel.isLeftDrawerOpenable.value = false
        viewModel.isRightDrawerOpenable.value = false

        binding.mainFrame.post {
            setContainerWrapperLayoutTransitionFlag()

            if (isVideoOnTop() && isLandscapeActive()) {
                setTransparentNavigationBar(true)

                val windowInsetsController = WindowInsetsControllerCompat(window, binding.mainFrame)
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    /**
     * Restores toolbar and left drawer from the top screen; the right drawer goes through
     * rightDrawerOpenableChangedEvent, whose handler also reads the top screen. The navigation bar
     * is shown again unless a video is on top in landscape, and always when forcedTrigger is true.
     */
    private fun handleNormalMode(forcedTrigger: Boolean = false) {
        viewModel.isToolbarDisplayed.value = screenManager.topScreen.isToolbarDisplayed

        viewModel.isLeftDrawerOpenable.value = screenManager.topScreen.isLeftDrawerOpenable
        mainRxBus.rightDrawerOpenableChangedEvent.post()

        binding.mainFrame.post {
            setContainerWrapperLayoutTransitionFlag()

            if (forcedTrigger||!isVideoOnTop() || (isVideoOnTop() && !isLandscapeActive())) {
                setTransparentNavigationBar(false)
                WindowInsetsControllerCompat(window, binding.mainFrame).show(WindowInsetsCompat.Type.navigationBars())
            }
        }
    }

    /**
     * Animated layout changes are on for every top screen except video.
     */
    private fun setContainerWrapperLayoutTransitionFlag() {
        binding.containerWrapper.layoutTransition = if (!isVideoOnTop()) LayoutTransition() else null
    }

    private fun isLandscapeActive() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * For a video on top, the toolbar is hidden in PiP and the flag is mirrored into the video
     * view model. Entering PiP also dismisses sheets and drawers, and the three sheet roots stay
     * GONE for the whole PiP stay.
     */
    private fun handlePipModeChange() {
        viewModel.isInPipMode.observe(this) { isInPipMode ->
            if (isVideoOnTop()) {
                viewModel.isToolbarDisplayed.value = !isInPipMode
                videoFragment.viewModel.isInPipModeState.value = isInPipMode
            }

            if (isInPipMode) {
                hideBottomSheets()
                binding.drawerLayout.closeDrawers()
            }

            binding.rightSheetOptions.rightSheetMenuRoot.visibility = if (isInPipMode) View.GONE else View.VISIBLE
            binding.bottomSheetOptions.bottomSheetOptionsRoot.visibility = if (isInPipMode) View.GONE else View.VISIBLE
            binding.bottomSheetEpgCalendar.bottomSheetEpgCalendarRoot.visibility = if (isInPipMode) View.GONE else View.VISIBLE
        }
    }

    private fun setupChromecast() {
        // A successful connect with no video screen anywhere in the stack adopts the remote media
        // through initCastOutsideVideo; otherwise the video on top is switched to the cast.
        chromecastHandler.chromecastConnectedCallback = object : ChromecastHandler.ChromecastConnectedCallback {
            override fun onChromecastConnected(connectionEstablished: Boolean) {
                if (connectionEstablished) {
                    if (!screenManager.hasScreen(ScreenType.VIDEO)) initCastOutsideVideo()
                    else switchToChromecast()
                } else {
                    // Comes right after true on every connect (failures arrive through the
                    // disconnected callback) and only refreshes the options menu.
                    invalidateOptionsMenu()
                }
            }
        }

        chromecastHandler.chromecastSessionEndingCallback = object : ChromecastHandler.ChromecastSessionEndingCallback {
            override fun onChromecastSessionEnding() {
                switchFromChromecast()
            }
        }

        chromecastHandler.chromecastDisconnectedCallback = object : ChromecastHandler.ChromecastDisconnectedCallback {
            override fun onChromecastDisconnected() {
                invalidateOptionsMenu()
            }
        }

        chromecastHandler.init()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle?.syncState()
    }

    /**
     * Profile and PIN-check screens on phones force portrait and return without touching
     * screenOrientationLocked. Otherwise the preference string is parsed: 0 and 1 follow the user
     * or sensor and clear the lock flag, while 2 and 3 fix landscape or portrait and set it. A
     * value that is not a number only logs and changes nothing.
     */
    private fun setOrientation() {
        when (screenManager.topScreen) {
            is ProfilesScreen, is PinCheckScreen -> {
                if (!isTablet()) {
                    requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                    return
                }
            }
        }

        when (preferences.screenOrientation.toIntOrNull()) {
            0 -> { //auto
                requestedOrientation = SCREEN_ORIENTATION_USER
                screenOrientationLocked = false
            }
            1 -> {
                requestedOrientation = SCREEN_ORIENTATION_SENSOR
                screenOrientationLocked = false
            }
            2 -> {
                requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
                screenOrientationLocked = true
            }
            3 -> { //portrait
                requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                screenOrientationLocked = true
            }
            else -> {
                Timber.e("orientation.toIntOrNull is null.")
            }
        }
    }

    /**
     * Every subscription goes into viewDisposables, so performLogout and onDestroy end them all at
     * once.
     */
    private fun subscribeBusEvents() {
        viewDisposables.addAll(
                mainRxBus.snackBarMessageEvent.subscribe { message:String -> binding.root.showMessage(
                            message)
                },

                mainRxBus.hideActionsBottomSheetEvent.subscribe {
                    hideActionButtonsBottomSheet()
                },

                mainRxBus.showRateAppBottomSheetEvent.subscribe {
                    ratingSheetManager.showSheet()
                },

                mainRxBus.hideRateAppBottomSheetEvent.subscribe {
                    ratingSheetManager.hideSheet()
                },

                mainRxBus.refreshRateAppBottomSheetEvent.subscribe {
                    ratingSheetManager.reload()
                },

                mainRxBus.showPermissionBottomSheetEvent.subscribe {
                    permissionSheetManager.showSheet()
                },

                mainRxBus.hidePermissionBottomSheetEvent.subscribe {
                    permissionSheetManager.hideSheet()
                },

                profileBus.activeProfileMessage.subscribe {
                    loadProfileIcon()
                },

                mainRxBus.screenOrientationRefreshEvent.subscribe {
                    setOrientation()
                },

                mainRxBus.userLogoutEvent.subscribe {
                    // Pending collector messages are flushed first. In the callback, a user whose
                    // name is neither null nor the text "null" has the mobile pairing removed
                    // through the view model; otherwise performLogout runs at once.
                    collectorApi.sendPendingMessages {
                        Timber.d("onUserLogout")
                        val user = accountInfo.toUser()
                        if (user != null && user.userName != null && user.userName != "null") {
                            viewModel.removeMobilePairing(user)
                        } else {
                            performLogout()
                        }
                    }
                },

                mainRxBus.networkChangeEvent.subscribe { onNetworkChange(it) },

                mainRxBus.showMessageEvent.subscribe {
                    // Bus messages are routed into the view model so that the observer in
                    // observeData hands them to messageHandler.
                    viewModel.showMessageEvent.value = it
                },

                mainRxBus.requestPlaybackEvent.subscribe { requestPlaybackEvent(it) },

                mainRxBus.vodEntryBuyButtonClickedEvent.subscribe { vodEntry: VodEntry ->
                    val screen = vodShoppingItemsScreenFactory.create(vodEntry)
                    screenManager.addScreen(screen)
                },

                mainRxBus.playbackChangedEvent.subscribe {
                    binding.rightDrawerProgramsWrapper.setVisible()
                },

                mainRxBus.vodShoppingItemClickedEvent.subscribe { vodShoppingItem: VodShoppingItem ->
                    val screen = vodShoppingItemScreenFactory.create(vodShoppingItem)
                    screenManager.addScreen(screen)
                },

                mainRxBus.vodShoppingItemChannelClickedEvent.subscribe { (orderNumber) ->
                    val message = ShowMessageEvent(ShowMessageEvent.Type.NOTICE, orderNumber)
                    // The event's first component, the order number, is shown as a notice.
                    messageHandler.handle(message)
                },

                mainRxBus.openWebPageEvent.subscribe { event ->
                    val title = when (event.type) {
                        OpenWebPageEvent.Type.SHOW_VOD_ENTRY_DETAIL -> {
                            event.params[OpenWebPageEvent.Parameter.VOD_ENTRY_NAME] as String?
                        }
                        OpenWebPageEvent.Type.SHOPPING_FINISH_ORDER -> {
                            stringProvider.translate(Translation.FINISH_ORDER)
                        }
                    }
                    // The title is the VOD entry name parameter for entry details, possibly null,
                    // or the translated finish-order text.
                    val screen = webViewDialogScreenFactory.create(title, event.url)
                    screenManager.addScreen(screen)
                },

                mainRxBus.orderStatusChangedEvent.subscribe { orderId ->
                    orderId?.let {
                        // Null order ids are ignored; otherwise the stack unwinds to the old
                        // detail screen and the order status screen is pushed above it.
                        val screenType = ScreenType.OLD_DETAIL
                        screenManager.goBackUntil(screenType)
                        val screen = orderStatusScreenFactory.create(screenType, orderId)
                        screenManager.addScreen(screen)
                    }
                },

                mainRxBus.continueFromCompletedOrderEvent.subscribe {
                    // Looks the screen up by the event's value: none goes home, an old detail is
                    // returned to with goBack and reloaded, and any other screen type does
                    // nothing.
                    val screenFromTag = screenManager.getScreen(it)
                    when {
                        screenFromTag == null -> screenManager.goHome()
                        screenFromTag.tag == ScreenType.OLD_DETAIL -> {
                            screenManager.goBack()
                            (screenFromTag as OldDetailScreen).retrieveFragmentInstance().load()
                        }
                    }
                },

                mainRxBus.vodCategoryClickedEvent.subscribe { event ->
                    if (!netInfo.isConnected) return@subscribe
                    // Clicks are ignored while offline; after the screen is pushed, the drawer
                    // closes VOD_CATEGORY_DRAWER_CLOSE_DELAY ms later.
                    val category = event.vodCategory
                    // "-2" is the id of the category that lists all categories
                    val screen = if (category.id == "-2") {
                        vodAllCategoriesScreenFactory.create()
                    } else {
                        vodEntriesScreenFactory.create(event.source, category)
                    }
                    screenManager.addScreen(screen)
                    closeDrawerWithDelay()
                },

                mainRxBus.changeFullScreenModeEvent.subscribe { viewModel.isInFullScreenMode.postValue(it) },

                mainRxBus.lockScreenEvent.subscribe { locked ->
                    screenLocked = locked
                    // Locking freezes the current orientation through lockScreenOrientation;
                    // unlocking re-applies the preference through setOrientation, which resets
                    // screenOrientationLocked for preference values 0 to 3.
                    binding.mainFrame.setLocked(locked)
                    if (locked) {
                        lockScreenOrientation()
                        Timber.i("Screen was locked")
                    } else {
                        setOrientation()
                        Timber.i("Screen was unlocked")
                    }
                },

                mainRxBus.showPinDialogEvent.subscribe { action: PinAction ->
                    val dialog = PinDialogFragment.newInstance(action)
                    screenManager.showDialog(dialog, PinDialogFragment.TAG)
                },

                pinBus.pinUnlockedEvent.subscribe {
                    Timber.d("onPinLockEvent")
                    // refresh EPG after unlocking pin
                    val epgScreen = screenManager.getScreen(ScreenType.EPG) as? EpgScreen
                    if (epgScreen != null) {
                        epgScreen.retrieveFragmentInstance()?.refresh()
                    }
                },

                mainRxBus.toolbarTitleChangedEvent.subscribe {
                    // Reads the title again from the top screen; this is the target of
                    // refreshToolbarTitle's delayed post.
                    val title = screenManager.topScreen.toolbarTitle
                    viewModel.toolbarTitle.postValue(title)
                },

                mainRxBus.pipActionsRefreshEvent.subscribe {
                    Timber.d("#pip Received refresh event")
                    // Actions are rebuilt and set on the window only on Android O and later, and
                    // only while PiP is enabled in the view model.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && viewModel.isPictureInPictureEnabled) {
                        setPictureInPictureParams(refreshPictureInPictureActions())
                    }
                },

                mainRxBus.playbackCompletedEvent.subscribe { playbackOptional ->
                    if (playbackOptional !is Optional.Some) return@subscribe
                    // Only a completed trailer with the video screen on top pops that screen;
                    // empty optionals and other playbacks are ignored.
                    val playback = playbackOptional.value
                    val shouldGoBack = playback is VodPlayback &&
                            playback.playable is VodTrailerPlayable &&
                            isVideoOnTop()
                    if (shouldGoBack) {
                        screenManager.goBack()
                    }
                },

                mainRxBus.showMobileDataDialogEvent.subscribe { showMobileDataDialogEvent(it) },

                mainRxBus.toolbarIconsChangedEvent.subscribe {
                    val icons = screenManager.topScreen.toolbarIcons
                    viewModel.toolbarIcons.postValue(icons)
                },

                mainRxBus.rightDrawerOpenableChangedEvent.subscribe {
                    viewModel.isRightDrawerOpenable.value = screenManager.topScreen.isRightDrawerOpenable
                },

                mainRxBus.openDetailEvent.subscribe { openDetailEvent ->
                    binding.drawerLayout.closeDrawers()
                    // Drawers close first; the screen gets the id, the negation of
                    // hasMoreScreens(ScreenType.DETAIL) and the collector data, and the event's
                    // back action goes to addScreen.
                    screenManager.addScreen(DetailContentScreen(openDetailEvent.id,
                            !screenManager.hasMoreScreens(ScreenType.DETAIL),
                            openDetailEvent.playCollectorData), openDetailEvent.backAction)
                },

                mainRxBus.openFallbackDetailEvent.subscribe { programDetail ->
                    screenManager.addScreen(OldDetailScreen(programDetail as
                            Parcelable, DetailContext.VOD_FROM_CATEGORY,
                            playCollectorData = PlayCollectorData.SourcePlayCollectorData(SourcePlay.VOD,
                            "${programDetail.id}")))
                },

                mainRxBus.openMarketingMessageDetailEvent.subscribe { marketingMessage ->
                    val screen = marketingMessagesScreenFactory.create(marketingMessage)
                    screenManager.addScreen(screen)
                },

                mainRxBus.onChildLockSuccessEvent.subscribe {
                    // Reached after a PIN check for a child-locked toolbar item. No MenuItem
                    // exists here, so action_home falls through to the default branch of
                    // openMenuItem and yields false.
                    openMenuItem(it.toInt(), null)
                },

                mainRxBus.closeAllDetails.subscribe { screenManager.closeStackedScreenType(ScreenType.DETAIL) },

                mainRxBus.goHomeEvent.subscribe { screenManager.goHome() },

                mainRxBus.goBackEvent.subscribe { screenManager.goBack() }
        )
    }


    /**
     * Freezes whatever orientation the user is holding, unless one is already fixed. Rotations 180
     * and 270 map to the reverse variants: a device held upside-down in portrait (ROTATION_180
     * with ORIENTATION_PORTRAIT) gets REVERSE_PORTRAIT, while ROTATION_90 in landscape gets plain
     * LANDSCAPE. The flag is set at the end, so repeated locks do nothing until setOrientation
     * clears it.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockScreenOrientation() {
        if (screenOrientationLocked) {
            return
        }

        val currentRotation = resources.configuration.orientation
        val defaultDisplay = windowManager.defaultDisplay

        when (defaultDisplay.rotation) {
            Surface.ROTATION_180, Surface.ROTATION_270 -> {
                when (currentRotation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    }

                    Configuration.ORIENTATION_LANDSCAPE -> {

                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                }
            }

            Surface.ROTATION_0, Surface.ROTATION_90 -> {
                when (currentRotation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                    Configuration.ORIENTATION_LANDSCAPE -> {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
        }

        screenOrientationLocked = true
    }

    private fun closeDrawerWithDelay() {
        lifecycleScope.launch {
            delay(VOD_CATEGORY_DRAWER_CLOSE_DELAY)
            binding.drawerLayout.closeDrawers()
        }
    }

    override fun onStart() {
        Timber.d("onStart")
        super.onStart()
        // Skipped on the start right after onCreate. On later starts, login is re-attempted only
        // if the session is neither logged in nor logging in; then the playlist is refreshed,
        // which also re-runs deep-link handling, and the PiP actions are rebuilt.
        if (justCreated) {
            return
        }

        val userData = sessionData

        Timber.d("isLoggedIn: ${userData.isLoggedIn} isLoggingIn: ${userData.isLoggingIn}")

        if (!userData.isLoggedIn && !userData.isLoggingIn) {
            attemptLogin()
        }

        refreshPlaylist()

        mainRxBus.pipActionsRefreshEvent.post()
    }

    override fun onStop() {
        // Clearing isLoggingIn lets the next onStart try again if a login was still running when
        // the activity stopped; clearing justCreated makes that next start count as a restart.
        sessionData.isLoggingIn = false
        super.onStop()
        justCreated = false
    }

    /**
     * Releases the sheet managers, the action sheet reference, the noisy-audio receiver, the VAST
     * managers, the cast session, all bus subscriptions and the PIN lock, then reports shutdown to
     * the collector and stops heartbeats and Nielsen.
     */
    override fun onDestroy() {
        Timber.d("onDestroy")
        super.onDestroy()
        menuSheetManager.clear()
        calendarSheetManager.clear()
        ratingSheetManager.clear()
        permissionSheetManager.clear()
        actionButtonsBottomSheet = null
        unregisterReceiver(soundOutputReceiver)
        muteChangedManager.unregister(this)
        fullscreenChangedManager.unregister(this)
        chromecastHandler.onChromecastTerminated()
        viewDisposables.clear()
        pinLockManager.clear()
        collectorPlaybackUtil.sendShutDownToCollector()
        heartBeatManager.clear()
        nielsenCollector.release()
    }


    /**
     * Each touch anywhere in the window is reported to the PIN lock manager before normal
     * dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        pinLockManager.tickle()
        return super.dispatchTouchEvent(ev)
    }

    private fun onHomeButtonSelected(menuItem: MenuItem) {
        Timber.i("Home button selected by user")
        menuItem.isVisible = false
        mainRxBus.homeButtonEvent.post()
        screenManager.goHome()
    }

    /**
     * For a profile with pinBlock set, child-locked toolbar items open a PIN check screen carrying
     * the item id instead of running the action, and false is returned; a successful check comes
     * back as onChildLockSuccessEvent. All other items go to openMenuItem.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val isChild = viewModel.getActiveProfileOrNull()?.pinBlock ?: false

        val itemId = item.itemId

        if (isChild && Screen.TOOLBAR_ICONS_CHILD_LOCKED.contains(itemId)) {
            val screen = pinCheckScreenFactory.create(itemId)
            screenManager.addScreen(screen)

            return false
        }

        return openMenuItem(itemId, item)
    }


    /**
     * Home (only with a real MenuItem), the EPG toggle and the menu sheet return true. Anything
     * else goes to the default handler when an item exists, and to false without one.
     */
    private fun openMenuItem(menuItemId: Int, item: MenuItem?) = when {
        menuItemId == R.id.action_home && item != null -> {
            onHomeButtonSelected(item)
            true
        }

        menuItemId == R.id.action_epg -> {
            toggleNewEpgFragmentVisibility()
            true
        }

        menuItemId == R.id.action_menu -> {
            menuSheetManager.showSheet()
            true
        }

        else -> {

            val res: Boolean = item?.let { super.onOptionsItemSelected(it) } ?: false
            res
        }
    }


    /**
     * sessionData.isLoggingIn blocks overlapping attempts, and once set here it stays set until
     * onStop clears it. A cached user is logged in through the view model; otherwise
     * restartWrapper.restart(false) is called.
     */
    @Deprecated("")
    private fun attemptLogin() {
        if (sessionData.isLoggingIn) {
            return
        }

        with(sessionData) {
            isLoggingIn = true
            Timber.d("attempt login")
            if (accountInfo.isUserCached) {
                viewModel.processUserLogin(this)
            } else {
                Timber.d("onNotLogged")
                restartWrapper.restart(false)
            }
        }
    }

    /**
     * Called from onStart and on playlistRefreshedEvent, and each call reads the deep-link extras
     * again.
     */
    private fun refreshPlaylist() {
        Timber.d("refreshPlaylist")
        viewModel.onPlaylistParsed()
        handleDeepLink()
    }

    /**
     * PAIR_CODE takes precedence over SHARE_ID. A share id loads share dialog data when SHARE_TYPE
     * is true; otherwise it posts a detail event for the id wrapped in IpProgram, tagged with a
     * LINK collector source.
     */
    private fun handleDeepLink() {
        intent.run {
            val addDeviceCodeToShow = getStringExtra("PAIR_CODE")
            val shareCodeToShow = getStringExtra("SHARE_ID")

            when {
                !addDeviceCodeToShow.isNullOrEmpty() -> {

                    screenManager.addScreen(AddDeviceScreen(addDeviceCodeToShow))

                }

                !shareCodeToShow.isNullOrEmpty() -> {
                    if (getBooleanExtra("SHARE_TYPE", false)) {
                        viewModel.requestShareDialogData(shareCodeToShow)
                    }
                    else {
                        mainRxBus.openDetailEvent.post(
                            DetailEvent(
                                IpProgram(shareCodeToShow).contentId,
                                PlayCollectorData.SourcePlayCollectorData(
                                    SourcePlay.LINK,
                                    shareCodeToShow
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A suspended EPG screen is woken instead of being recreated; a new one is added only when
     * wakeScreen returns false.
     */
    fun toggleNewEpgFragmentVisibility() {
        if (screenManager.isScreenOnTop(ScreenType.EPG)) {
            screenManager.suspendTopScreen()
        } else {
            if (!screenManager.wakeScreen(ScreenType.EPG)) {
                screenManager.addScreen(epgScreenFactory.create())
            }
        }
    }

    /**
     * The cast session and bus subscriptions end before the view model's logout work, so no
     * further events reach this activity; then EntryActivity starts with a fade, and the screen
     * stack is destroyed before finish.
     */
    private fun performLogout() {
        chromecastHandler.onChromecastTerminated()
        viewDisposables.clear()
        viewModel.doOnLogout()


        startActivity(Intent(this, EntryActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        screenManager.destroy()
        finish()
    }

    /**
     * On connect, a move to mobile data (wasOnMobileData false) marks it, allows the warning again
     * and asks the video screen to show it, while a move off mobile data clears the mark and asks
     * the same. A null wasOnMobileData matches neither branch. A logged-in session then refetches
     * playlists and offline polling stops.
     */
    private fun onNetworkChange(connected: Boolean) {
        Timber.d("MainActivity.onNetworkChange(): isConnected = $connected")
        if (connected) {
            if (netInfo.isOnMobileData) {
                if (viewModel.wasOnMobileData.value == false) {
                    viewModel.wasOnMobileData.postValue(true)
                    viewModel.canDisplayMobileDataWarningDialog.value = true
                    showMobileDataDialog()
                }
            }
            else {
                if (viewModel.wasOnMobileData.value == true) {
                    viewModel.wasOnMobileData.value = false
                    showMobileDataDialog()
                }
            }

            if (sessionData.isLoggedIn) {
                viewModel.getPlaylists()
            }

            networkAvailabilityCheckJob?.cancel()
        }
        else {
            // A disconnect restarts the poll; when it sees a connection, the call back into the
            // connected branch cancels this same job.
            networkAvailabilityCheckJob?.cancel()

            // Poll every second until the connection is back.
            networkAvailabilityCheckJob = lifecycleScope.launch {
                while (isActive) {
                    delay(NETWORK_AVAILABILITY_CHECK_PERIOD)
                    if (netInfo.isConnected) {
                        onNetworkChange(true)
                    }
                }
            }
        }
        // Overlay visibility is posted in both cases, so it disappears as soon as a reconnect is
        // seen.
        viewModel.isDisconnectedOverlayVisible.postValue(!connected)
    }





    /**
     * isVideoOnTop is checked first so that the cast in videoFragment holds. isInPipMode is set
     * before entering, so the fullscreen observer already ignores changes during the transition.
     */
    override fun onUserLeaveHint() {
        if (isVideoOnTop() && videoFragment.canEnterPipMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (viewModel.isPictureInPictureEnabled) {
                viewModel.isInPipMode.value = true
                enterPictureInPictureMode(refreshPictureInPictureActions())
            }
        }
    }

    /**
     * Builds params with exactly one action. Playing content that canBeResumed gets Pause and
     * other playing content gets Stop, while paused, stopped or paused-live state gets Play. No
     * playback, a visible mobile-data warning or any other state yields Disabled.
     */
    private fun refreshPictureInPictureActions(): PictureInPictureParams {
        val mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        var pipAction: PipAction? = null


        if (mediaController.playback != null) {
            if (binding.mobileDataWarningPipView.root.visibility == View.GONE) {
                val playback = mediaController.playback
                when (mediaController.state) {
                    PlayerState.PLAYING -> {
                        if (playback?.playable?.canBeResumed == true) {
                            pipAction = PipAction.Pause(this)
                        } else {
                            pipAction = PipAction.Stop(this)
                        }
                    }

                    PlayerState.PAUSED,
                    PlayerState.STOPPED,
                    PlayerState.PAUSED_LIVE -> {
                        pipAction = PipAction.Play(this)
                    }

                    else -> {
                    }
                }
            }
        }


        if (pipAction == null) pipAction = PipAction.Disabled(this)


        val actions = ArrayList<RemoteAction?>()
        actions.add(pipAction.remoteAction)
        mPictureInPictureParamsBuilder.setActions(actions)

        return mPictureInPictureParamsBuilder.build()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Entering PiP registers the non-exported receiver for the three PIP_* actions. Leaving
        // resets isInPipMode, turns a visible inline mobile-data warning back into the dialog
        // whose OK resumes playback, and unregisters the receiver; an IllegalArgumentException
        // from unregistering a receiver that is not registered is logged.
        if (isInPictureInPictureMode) {
            Timber.d("#pip registered")
            val intentFilter = IntentFilter()

            intentFilter.addAction("cz.garrolix.android.PIP_PLAY")
            intentFilter.addAction("cz.garrolix.android.PIP_PAUSE")
            intentFilter.addAction("cz.garrolix.android.PIP_STOP")
            ContextCompat.registerReceiver(this, pipActionReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {

            try {
                Timber.d("#pip unregistered")
                viewModel.isInPipMode.value = false
                if (binding.mobileDataWarningPipView.root.visibility == View.VISIBLE) {
                    binding.mobileDataWarningPipView.root.setGone()
                    showMobileDataDialogEvent(ShowMobileDataDialogEvent(okButtonOnClickListener = {
                        mainRxBus.resumePlaybackEvent.post()
                    }))
                }
                unregisterReceiver(pipActionReceiver)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
        }
    }

}
