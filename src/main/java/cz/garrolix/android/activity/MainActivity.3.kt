package cz.garrolix.android.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.lifecycle.lifecycleScope
import cz.garrolix.android.R
import cz.garrolix.android.common.error.ErrorResponseCode
import cz.garrolix.android.common.extensions.onNextLayoutChange
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.transferDeepLinkInto
import cz.garrolix.android.databinding.ActivityMainBinding
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.fragment.NotAllowedDialogFragment
import cz.garrolix.android.fragment.ShareDialogFragment
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.androidapi.exception.ErrorResponseException
import dagger.hilt.android.AndroidEntryPoint
import eu.lantetix.androidmvp.PresenterRetainerActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : AppCompatActivity(), PresenterRetainerActivity {

    private lateinit var binding: ActivityMainBinding

    private lateinit var drawerToggle: ActionBarDrawerToggle
    private var justCreated: Boolean = false

    // registered for AUDIO_BECOMING_NOISY broadcasts
    private val soundOutputReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    companion object {
        /**
         * Builds a main activity intent without launch animation and carries over deep link data
         * from the given intent.
         */
        fun getIntent(context: Context, intent: Intent): Intent {
            val mainActivity = Intent(context, MainActivity::class.java)
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            transferDeepLinkInto(intent, mainActivity)
            return mainActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        super.onCreate(savedInstanceState)

        // Binding is inflated before the managers are initialised because they receive its sheet
        // and scrim views, while setContentView comes after their setup.
        binding = ActivityMainBinding.inflate(layoutInflater)

        viewModel.init()
        subscribeBusEvents()
        observeData()
        setupChromecast()

        // Marks that this instance has just been created.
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
        binding.mainFrame.mainRxBus = mainRxBus

        // The toggle links the toolbar navigation icon to the drawer layout; it is added as a
        // listener so it follows drawer state.
        drawerToggle = object : ActionBarDrawerToggle(this, binding.drawerLayout, binding.mainToolbar, R.string.open_desc, R.string.close_desc) {}

        binding.drawerLayout.addDrawerListener(drawerToggle)
        screenManager.initialize()

        muteChangedManager.register(this)
        fullscreenChangedManager.register(this)

        attemptLogin()
        configUtil.checkPreferences()
        handleCollectorCrashReport()
        chromecastHandler.onChromecastResumed()

        showNoSupportDialogIfNeeded()

        // Receives AUDIO_BECOMING_NOISY, sent when audio output is about to switch to the device
        // speaker.
        registerReceiver(soundOutputReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))

        setUpScrim()
        setUpOptionsBottomSheet()
        nielsenCollector.init(this)
    }

    private fun observeData() {
        // observers
        viewModel.getShareDialogEvent().observe(this) { channel: Channel ->
            ShareDialogFragment.newInstance(channel)
                .show(supportFragmentManager, null)
        }
        viewModel.getChromecastTerminatedEvent().observe(this) {
            chromecastHandler.onChromecastTerminated()
        }
        viewModel.getLogoutEvent().observe(this) {
            performLogout()
        }
        viewModel.getShowMessageEvent().observe(this) { it: ShowMessageEvent ->
            messageHandler.handle(it)
        }
        viewModel.getRequestPlaybackEvent().observe(this) { it: RequestPlaybackEvent ->
            requestPlaybackEvent(it)
        }
        // Only the inactive-account and disabled-device codes produce a toast; every other error
        // message maps to null and is silently dropped.
        viewModel.getTimedDataError().observe(this) { it: Throwable ->
            when (it.message) {
                ErrorResponseCode.INACTIVE.id -> tr(stringProvider, Translation.USER_ACCOUNT_IS_NOT_ACTIVATED)
                ErrorResponseCode.DISABLED.id -> tr(stringProvider, Translation.DEVICE_IS_DISABLED)
                else -> null
            }?.let { message: String ->
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
        }

        // Any playlist failure sets logout first; later branches may only clear it.
        viewModel.getPlaylistsErrorEvent().observe(this) { it: Throwable ->
            viewModel.logout = true
            Timber.w(it, "cannot get playlist")

            // The playlist-error path defaults to logging out; a NOT_ALLOWED response while
            // resumed cancels the immediate logout, shows the dialog and defers logout to the next
            // resume. A network-not-allowed response only adds a toast and still logs out, as does
            // any error arriving while not resumed.
            if (it is ErrorResponseException && viewModel.isResumed()) {
                when (it.message) {
                    ErrorResponseCode.NETWORK_NOT_ALLOWED.id -> Toast.makeText(this, tr(stringProvider, Translation.YOU_ARE_NOT_IN_A_PARTNER_NETWORK), Toast.LENGTH_LONG).show()
                    ErrorResponseCode.NOT_ALLOWED.id -> {
                        viewModel.logout = false
                        viewModel.logoutOnResume = true
                        NotAllowedDialogFragment().show(supportFragmentManager, "not_allowed_dialog")
                    }
                }
            }

            // Read after the branch above, so only the NOT_ALLOWED case skips posting the logout
            // event here.
            if (viewModel.logout) {
                mainRxBus.userLogoutEvent.post()
            }
        }

        viewModel.getPlaylistRefreshedEvent().observe(this) {
            refreshPlaylist()
        }
        viewModel.getTimedDataSuccess().observe(this) {
            screenManager.getLeftDrawerFragment().activityViewModel.updateVodCategories()
        }

        viewModel.isLeftDrawerOpenable().observe(this) {
            handleDrawerOpenableChange(it, GravityCompat.START)
        }
        viewModel.isRightDrawerOpenable().observe(this) {
            handleDrawerOpenableChange(it, GravityCompat.END)
        }

        viewModel.isToolbarDisplayed().observe(this) {
            // The observed value must be non-null here; a null would throw.
            binding.mainToolbar.isVisible = it!!
        }

        viewModel.getActionButtons().observe(this) {
            // An empty list hides the sheet before clearing the adapter; a non-empty list is
            // submitted first so its height can be measured after the next layout pass.
            if (it.isEmpty()) {
                hideActionButtonsBottomSheet()
                actionButtonsAdapter.submitList(it)
            } else {
                actionButtonsAdapter.submitList(it)
                // The sheet height is only valid once the new items are laid out, so it is read in
                // the next layout change rather than right after submitList.
                binding.bottomSheetOptions.bottomSheetOptionsList.onNextLayoutChange {
                    val bottomSheet = binding.bottomSheetOptions.bottomSheetBox
                    // Total height includes vertical margins, e.g. a 200px box with 8px top and
                    // 16px bottom margins gives 224.
                    val bottomSheetHeight = binding.bottomSheetOptions.bottomSheetBox.height + bottomSheet.marginTop + bottomSheet.marginBottom
                    viewModel.setActionButtonsBottomSheetHeight(bottomSheetHeight)
                }
            }
        }

        handleToolbarTitleChange()
        handleToolbarNavigationButtonChange()
        handleToolbarNavigationButtonActionChange()

        // Toolbar icons come from the options menu, so any change forces the menu to be rebuilt.
        viewModel.getToolbarIcons().observe(this) {
            invalidateOptionsMenu()
        }

        handleToolbarOverlappingChange()

        viewModel.isDisconnectedOverlayVisible().observe(this) {
            binding.viewOverlayConnectionLoading.disconnectedOverlayTitle.setText(stringProvider.translate(Translation.NO_INTERNET_CONNECTION))
            // The overlay shows only when disconnected and video is not on top of the screen.
            binding.viewOverlayConnectionLoading.disconnectedOverlayRoot.isVisible = it!! && isVideoOnTop().not()
        }

        handleFullscreenModeChange()
        handlePipModeChange()

        // Each new heartbeat message count refreshes the profile icon and menu items; collection
        // is bound to the activity lifecycle scope.
        heartBeatManager.messageCount.onEach {
            loadProfileIcon()
            menuSheetManager.refreshMenuItems()
        }.launchIn(lifecycleScope)
    }

    /**
     * Bottom sheets are hidden before the configuration change is applied.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        hideBottomSheets()
        super.onConfigurationChanged(newConfig)
    }

}
