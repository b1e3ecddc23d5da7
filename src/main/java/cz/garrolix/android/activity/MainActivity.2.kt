package cz.garrolix.android.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.garrolix.android.BaseApplication
import cz.garrolix.android.ChromecastHandler
import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.common.util.transferDeepLinkInto
import cz.garrolix.android.databinding.ActivityMainBinding
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.mobile.core.entity.SessionData
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.preferences.CollectorPreferences
import cz.garrolix.android.repository.messages.HeartBeatManager
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.profile.ProfileBus
import cz.garrolix.android.repository.service.PinLockManager
import cz.garrolix.android.repository.service.UserService
import cz.garrolix.android.screenmanager.MainActivityMenuManager
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.screens.EpgScreenFactory
import cz.garrolix.android.screenmanager.screens.MarketingMessagesScreenFactory
import cz.garrolix.android.screenmanager.screens.OrderStatusScreenFactory
import cz.garrolix.android.screenmanager.screens.PinCheckScreenFactory
import cz.garrolix.android.screenmanager.screens.VideoScreenFactory
import cz.garrolix.android.screenmanager.screens.VodAllCategoriesScreenFactory
import cz.garrolix.android.screenmanager.screens.VodEntriesScreenFactory
import cz.garrolix.android.screenmanager.screens.VodShoppingItemScreenFactory
import cz.garrolix.android.screenmanager.screens.VodShoppingItemsScreenFactory
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreenFactory
import cz.garrolix.android.screens.calendar.CalendarSheetManager
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonsAdapter
import cz.garrolix.android.screens.menu.MenuSheetManager
import cz.garrolix.android.screens.permission.PermissionSheetManager
import cz.garrolix.android.screens.rate_app.RatingSheetManager
import cz.garrolix.android.util.CollectorPlaybackUtil
import cz.garrolix.android.util.ConfigUtil
import cz.garrolix.android.util.HwResourcesInfoFormatter
import cz.garrolix.android.util.MessageHandler
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.android.vast.fullscreen.VastFullscreenChangedManager
import cz.garrolix.android.vast.mute.VastMuteChangedManager
import cz.garrolix.android.vast.nielsen.NielsenCollector
import cz.garrolix.android.vast.volume.VolumeChangedObserver
import dagger.hilt.android.AndroidEntryPoint
import eu.lantetix.androidmvp.PresenterRetainer
import eu.lantetix.androidmvp.PresenterRetainerActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), PresenterRetainerActivity {

    companion object {

        /**
         * Builds the launch intent for this activity and copies any deep link from the incoming
         * intent, so that a caller forwarding an external intent keeps its link target.
         */
        fun getIntent(context: Context, intent: Intent): Intent {
            val result = Intent(context, MainActivity::class.java)
            // Suppresses the transition animation so the hand-off from the forwarding caller does
            // not show a visible screen change.
            result.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            // Only the deep link is carried over; other extras and flags of the incoming intent
            // are not copied by this method.
            intent.transferDeepLinkInto(result)
            return result
        }
    }

    @Inject
    lateinit var accountInfo: AccountInfo

    @Inject
    lateinit var actionButtonsAdapter: ActionButtonsAdapter

    /**
     * Null until the action buttons sheet is set up.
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

    /**
     * Null until a drawer toggle is created.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null

    @Inject
    lateinit var epgScreenFactory: EpgScreenFactory

    @Inject
    lateinit var fullscreenChangedManager: VastFullscreenChangedManager

    @Inject
    lateinit var heartBeatManager: HeartBeatManager

    /**
     * Each Job field is null when no such task is running, so code can check it before starting
     * another one.
     */
    private var hwMonitorJob: Job? = null

    @Inject
    lateinit var hwResourcesInfoFormatter: HwResourcesInfoFormatter

    /**
     * Marks that the activity has just been created, which later lifecycle steps can test.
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

    private var refreshToolbarTitleJob: Job? = null

    @Inject
    lateinit var restartWrapper: RestartWrapper

    /**
     * Both lock flags start false.
     */
    private var screenLocked = false

    @Inject
    lateinit var screenManager: MainActivityScreenManager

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

    /**
     * Scoped to this activity by the viewModels delegate, so it survives configuration changes
     * while the injected fields are set again on each creation.
     */
    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Holds presenters for this activity, as required by PresenterRetainerActivity.
     */
    private val presenterRetainer = PresenterRetainer()

    /**
     * Collects subscriptions tied to the view so they can be cleared together.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * Reacts to audio becoming noisy, for example headphones being unplugged, by posting an event
     * on the main bus instead of acting on playback directly; subscribers decide what to do.
     */
    private val soundOutputReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The intent is nullable here, so a null intent or any other action falls through the
            // when and is ignored.
            when (intent?.action) {
                AudioManager.ACTION_AUDIO_BECOMING_NOISY -> mainRxBus.musicNoisyEvent.post()
            }
        }
    }

    /**
     * Handles the action broadcasts sent by the picture-in-picture controls and maps them onto the
     * shared media controller.
     */
    private val pipActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent is ignored, so a stray broadcast without an intent never touches
            // playback.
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
     * Read through the application on every access rather than cached, so it always reflects the
     * application's current session object; the cast fails if the application is not a
     * BaseApplication.
     */
    private val sessionData: SessionData
        get() = (application as BaseApplication).sessionData
}
