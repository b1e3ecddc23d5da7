package cz.garrolix.android.activity

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
import android.os.Build
import android.os.Parcelable
import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.ActivityMainBinding
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.playable.VodTrailerPlayable
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.fragment.PinDialogFragment
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.entity.VodShoppingItem
import cz.garrolix.android.mobile.core.event.OpenWebPageEvent
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.screens.DetailContentScreen
import cz.garrolix.android.screenmanager.screens.EpgScreen
import cz.garrolix.android.screenmanager.screens.OldDetailScreen
import cz.garrolix.android.screenmanager.screens.PinCheckScreen
import cz.garrolix.android.screenmanager.screens.ProfilesScreen
import cz.garrolix.android.util.extensions.showMessage
import cz.garrolix.android.util.isTablet
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import dagger.hilt.android.AndroidEntryPoint
import eu.lantetix.androidmvp.PresenterRetainerActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), PresenterRetainerActivity {

    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var collectorApi: CollectorApi

    private var screenLocked = false

    @Inject
    lateinit var screenManager: MainActivityScreenManager

    private val viewDisposables = CompositeDisposable()

    private var screenOrientationLocked = false

    /**
     * Picks requestedOrientation from the top screen and the orientation preference. Profile and
     * PIN screens on phones are always forced to portrait and skip the preference entirely, and
     * screenOrientationLocked is then left as it was.
     */
    private fun setOrientation() {
        when (screenManager.topScreen) {
            is ProfilesScreen, is PinCheckScreen -> {
                if (!isTablet(this)) {
                    requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                    return
                }
            }
        }

        // The preference is stored as a string, so a value that isn't numeric or falls outside
        // 0..3 lands in the else branch. That branch only logs and leaves the current orientation
        // and lock flag untouched.
        when (preferences.screenOrientation.toIntOrNull()) {
            0 -> { //auto
                requestedOrientation = SCREEN_ORIENTATION_USER
                screenOrientationLocked = false
            }
            // Unlike USER in case 0, SENSOR follows the device sensor even when the user has
            // turned system auto-rotate off.
            1 -> {
                requestedOrientation = SCREEN_ORIENTATION_SENSOR
                screenOrientationLocked = false
            }
            // Values 2 and 3 pin the orientation, so screenOrientationLocked is set to true.
            // Values 0 and 1 clear it.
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

    private fun subscribeBusEvents() {
        // Every subscription is collected in viewDisposables, so disposing that one container
        // drops all bus listeners at once. A handler added outside addAll would keep running after
        // that dispose.
        viewDisposables.addAll(
                mainRxBus.snackBarMessageEvent.subscribe { message:String -> showMessage(
                            binding.root, message)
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
                    // Pending collector messages are sent before the logout path runs, so they go
                    // out while the session still exists. The callback then chooses between
                    // unpairing and a plain logout.
                    collectorApi.sendPendingMessages {
                        Timber.d("onUserLogout")
                        val user = accountInfo.toUser()
                        // userName is also compared with the literal "null" because a null value
                        // turned into a string elsewhere would otherwise count as a real user and
                        // trigger unpairing.
                        if (user != null && user.userName != null && user.userName != "null") {
                            viewModel.removeMobilePairing(user)
                        } else {
                            performLogout()
                        }
                    }
                },

                mainRxBus.networkChangeEvent.subscribe { onNetworkChange(it) },

                mainRxBus.showMessageEvent.subscribe {
                    viewModel.getShowMessageEvent().value = it
                },

                mainRxBus.requestPlaybackEvent.subscribe { requestPlaybackEvent(it) },

                mainRxBus.vodEntryBuyButtonClickedEvent.subscribe { vodEntry: VodEntry ->
                    val screen = vodShoppingItemsScreenFactory.create(vodEntry)
                    screenManager.addScreen(screen)
                },

                mainRxBus.playbackChangedEvent.subscribe {
                    setVisible(binding.rightDrawerProgramsWrapper)
                },

                mainRxBus.vodShoppingItemClickedEvent.subscribe { vodShoppingItem: VodShoppingItem ->
                    val screen = vodShoppingItemScreenFactory.create(vodShoppingItem)
                    screenManager.addScreen(screen)
                },

                mainRxBus.vodShoppingItemChannelClickedEvent.subscribe { (orderNumber) ->
                    val message = ShowMessageEvent(ShowMessageEvent.Type.NOTICE, orderNumber)
                    messageHandler.handle(message)
                },

                mainRxBus.openWebPageEvent.subscribe { event ->
                    val title = when (event.type) {
                        OpenWebPageEvent.Type.SHOW_VOD_ENTRY_DETAIL -> {
                            // The title comes from the event params and is null when
                            // VOD_ENTRY_NAME is absent, so the web view screen has to accept a
                            // null title.
                            event.params[OpenWebPageEvent.Parameter.VOD_ENTRY_NAME] as String?
                        }
                        OpenWebPageEvent.Type.SHOPPING_FINISH_ORDER -> {
                            stringProvider.translate(Translation.FINISH_ORDER)
                        }
                    }
                    val screen = webViewDialogScreenFactory.create(title, event.url)
                    screenManager.addScreen(screen)
                },

                mainRxBus.orderStatusChangedEvent.subscribe { orderId ->
                    orderId?.let {
                        // The stack is unwound to the old detail screen before the order status
                        // screen is pushed, so that screen sits directly above the detail. If no
                        // OLD_DETAIL screen is on the stack, the result depends on how goBackUntil
                        // handles that case.
                        val screenType = ScreenType.OLD_DETAIL
                        screenManager.goBackUntil(screenType)
                        val screen = orderStatusScreenFactory.create(screenType, orderId)
                        screenManager.addScreen(screen)
                    }
                },

                mainRxBus.continueFromCompletedOrderEvent.subscribe {
                    // The event carries a screen tag. If no matching screen is on the stack, the
                    // app goes home. If the tag is another type, nothing happens. For OLD_DETAIL,
                    // it pops the top screen and reloads the detail so it reflects the completed
                    // order.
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
                    if (!netInfo.isConnected()) return@subscribe
                    val category = event.vodCategory
                    // "-2" is the id of the category that lists all categories
                    val screen = if (category.id == "-2") {
                        vodAllCategoriesScreenFactory.create()
                    } else {
                        vodEntriesScreenFactory.create(event.source, category)
                    }
                    screenManager.addScreen(screen)
                    // The drawer is closed after the screen is pushed, which keeps the new screen
                    // from appearing behind a drawer that is still open.
                    closeDrawerWithDelay()
                },

                mainRxBus.changeFullScreenModeEvent.subscribe { viewModel.isInFullScreenMode().postValue(it) },

                mainRxBus.lockScreenEvent.subscribe { locked ->
                    screenLocked = locked
                    // screenLocked and the main frame lock are updated together. On unlock,
                    // setOrientation reapplies the preference instead of restoring whatever
                    // orientation was active before the lock.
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
                    val title = screenManager.topScreen.toolbarTitle
                    viewModel.getToolbarTitle().postValue(title)
                },

                mainRxBus.pipActionsRefreshEvent.subscribe {
                    Timber.d("#pip Received refresh event")
                    // Picture-in-picture params exist only from API 26 (O), and the actions are
                    // rebuilt only while PiP is enabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && viewModel.isPictureInPictureEnabled()) {
                        setPictureInPictureParams(refreshPictureInPictureActions())
                    }
                },

                mainRxBus.playbackCompletedEvent.subscribe { playbackOptional ->
                    if (playbackOptional !is Optional.Some) return@subscribe
                    val playback = playbackOptional.value
                    // Only a finished trailer that is still the top video closes its screen.
                    // Finished regular VOD playback, or a trailer hidden under another screen,
                    // leaves the stack as it is.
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
                    viewModel.getToolbarIcons().postValue(icons)
                },

                mainRxBus.rightDrawerOpenableChangedEvent.subscribe {
                    viewModel.isRightDrawerOpenable().value = screenManager.topScreen.isRightDrawerOpenable()
                },

                mainRxBus.openDetailEvent.subscribe { openDetailEvent ->
                    binding.drawerLayout.closeDrawers()
                    // The second argument is true only when no DETAIL screen is already stacked,
                    // so it marks the first detail in a chain.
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
                    // The event value is converted to an Int menu item id, and the item then opens
                    // without extra arguments now that the child lock has passed.
                    openMenuItem(it.toInt(), null)
                },

                mainRxBus.closeAllDetails.subscribe { screenManager.closeStackedScreenType(ScreenType.DETAIL) },

                mainRxBus.goHomeEvent.subscribe { screenManager.goHome() },

                mainRxBus.goBackEvent.subscribe { screenManager.goBack() }
        )
    }

}
