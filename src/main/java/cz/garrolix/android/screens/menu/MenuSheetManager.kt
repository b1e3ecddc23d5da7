/*
 * Drives a slide-in side menu built on a right-sheet behavior. `init` stores the activity's views,
 * builds the full item list once, configures the sheet to start hidden, attaches the adapter and
 * runs a first refresh. Each refresh runs on a main-thread coroutine: it loads user info, then
 * derives the visible list from the stored items by adding a message-count subtitle and dropping
 * items based on app config, the user's services and debug mode. Every item click hides the sheet
 * before its action runs. `clear` cancels running refreshes and releases the view references, and
 * a later `init` sets them up again.
 */
package cz.garrolix.android.screens.menu

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivity
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.databinding.RightSheetMenuBinding
import cz.garrolix.android.entities.PairingMethod
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.repository.messages.HeartBeatManager
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.screens.AboutScreenFactory
import cz.garrolix.android.screenmanager.screens.AddDeviceScreen
import cz.garrolix.android.screenmanager.screens.DebugScreenFactory
import cz.garrolix.android.screenmanager.screens.MarketingMessagesScreenFactory
import cz.garrolix.android.screenmanager.screens.ProfilesScreenFactory
import cz.garrolix.android.screenmanager.screens.SettingsScreenFactory
import cz.garrolix.android.screenmanager.screens.VoucherScreen
import cz.garrolix.android.screens.menu.adapter.MenuItem
import cz.garrolix.android.screens.menu.adapter.MenuItemsAdapter
import cz.garrolix.android.ui.SheetManager
import dagger.hilt.android.scopes.ActivityScoped
import eu.okatrych.rightsheet.RightSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Hilt's activity scope gives one instance per activity, so this object holds view references
 * between `init` and `clear`.
 */
@ActivityScoped
class MenuSheetManager @Inject constructor(
    private val menuItemsAdapter: MenuItemsAdapter,
    private val stringProvider: StringProvider,
    val profilesScreenFactory: ProfilesScreenFactory,
    val marketingMessagesScreenFactory: MarketingMessagesScreenFactory,
    val settingsScreenFactory: SettingsScreenFactory,
    val aboutScreenFactory: AboutScreenFactory,
    val debugScreenFactory: DebugScreenFactory,
    val mainRxBus: MainRxBus,
    private val mediaController: MediaController,
    private val heartBeatManager: HeartBeatManager,
    private val userRepository: UserRepository,
    private val appUpdateCheckUtil: AppUpdateCheckUtil,
    private val preferences: Preferences,
) : SheetManager {

    /**
     * All view-related fields are nullable so `clear` can release them, and every use goes through
     * `?.` so calls before `init` or after `clear` do nothing.
     */
    private var activity: MainActivity? = null
    private var binding: RightSheetMenuBinding? = null
    private var rightMenuSheet: RightSheetBehavior<View>? = null

    var screenManager: MainActivityScreenManager? = null
    private var scrim: View? = null

    /**
     * Full, unfiltered item list, built once per `init`. `transformMenu` derives the shown list
     * from it on each refresh, so the order here matters to `dropLast(2)`.
     */
    private var menu: List<MenuItem> = emptyList()

    /**
     * Children of a supervisor job fail independently of each other. `clear` cancels only the
     * children, so the job stays active and `menuScope` can launch again after a later `init`.
     */
    private val menuSupervisorJob: CompletableJob = SupervisorJob()
    /**
     * The main dispatcher keeps `submitList` on the UI thread.
     */
    private val menuScope = CoroutineScope(Dispatchers.Main + menuSupervisorJob)

    // region lifecycle
    fun init(
        mainActivity: MainActivity,
        binding: RightSheetMenuBinding,
        scrim: View,
        screenManager: MainActivityScreenManager,
    ) {
        // Fields are assigned first because `initRightMenuSheet` reads `binding` and exits early
        // if it is null.
        activity = mainActivity
        this.binding = binding
        this.scrim = scrim
        this.screenManager = screenManager

        // Titles are resolved through `stringProvider` at this moment and stay fixed until the
        // next `init`.
        menu = createMenu()
        initRightMenuSheet()
    }

    override fun clear() {
        // Stops refreshes still in flight so none of them submits a list after the views are
        // released.
        menuSupervisorJob.children.forEach { it.cancel() }
        activity = null
        binding = null
        scrim = null
        screenManager = null
        menu = emptyList()
        rightMenuSheet = null
    }
    // endregion

    // region public
    fun showSheet() {
        // The root view is made visible again because the hidden-state callback sets it to gone.
        scrim?.setVisible()
        binding?.rightSheetMenuRoot?.setVisible()
        rightMenuSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Swipe-dismissal also reaches this method through the sheet callback, so the scrim is gone
     * however the sheet closes.
     */
    override fun hideSheet() {
        scrim?.setGone()
        rightMenuSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun refreshMenuItems(playback: Playback? = null) {
        // Each call launches its own coroutine. Calls can overlap, and whichever finishes last
        // decides the list the adapter shows.
        menuScope.launch {
            // Marketing messages stay hidden when the user info can't be loaded
            val isMarketingMessagesEnabled = runCatching {
                userRepository.getUserInfoSuspend().services.isMarketingMessagesEnabled()
            }.getOrElse { false }
            menuItemsAdapter.submitList(transformMenu(playback, isMarketingMessagesEnabled))
        }
    }
    // endregion

    private fun initRightMenuSheet() {
        // Does nothing if `init` has not set `binding`.
        val binding = binding ?: return
        rightMenuSheet = RightSheetBehavior.from<View>(binding.rightSheetMenuRoot).apply {
            // Being hideable is what allows `STATE_HIDDEN`. Skipping the collapsed state means the
            // sheet moves only between expanded and hidden. It starts hidden until `showSheet`.
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        rightMenuSheet?.addRightSheetCallback(object : RightSheetBehavior.RightSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Covers closing by swipe: the root is set to gone and the scrim is removed,
                // matching a programmatic hide.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.rightSheetMenuRoot.setGone()
                    hideSheet()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        binding.rightSheetMenuList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = menuItemsAdapter
        }
        // This first refresh fills the list. Until it completes, the adapter shows whatever list
        // it already holds.
        refreshMenuItems()
    }

    /**
     * The last two entries must stay the divider and the debug item, because `transformMenu`
     * removes exactly two items from the end when debug mode is off.
     */
    private fun createMenu(): List<MenuItem> = listOf(
        getProfilesMenuItem(),
        getMarketingMessagesMenuItem(),
        getAboutMenuItem(),
        MenuItem.Divider,
        getAddDeviceMenuItem(),
        getSettingsMenuItem(),
        getVoucherMenuItem(),
        MenuItem.Divider,
        getLogoutMenuItem(),
        MenuItem.Divider,
        getDebugMenuItem(),
    )

    private fun transformMenu(playback: Playback?, isMarketingMessagesEnabled: Boolean): List<MenuItem> {
        mediaController.playback
        // The `map` step only swaps in a subtitled copy of the marketing item. The `filter` step
        // then decides visibility per item id.
        return menu.map { item ->
            when {
                item.id == R.id.action_marketing_messages && item is MenuItem.Item -> {
                    // A null count is treated as 0. For example, 0 gives a null subtitle, 3 gives
                    // "3" and 12 gives "9+".
                    val messageCount = heartBeatManager.messageCount.value
                    val subtitle = formatNotificationCount(messageCount ?: 0)
                    item.copy(subtitle = subtitle)
                }
                else -> item
            }
        }.filter {
            when (it.id) {
                R.id.action_add_device -> {
                    // If `appConfig` is null the list is empty, so the add-device item is hidden.
                    // It shows only when at least one of the two pairing methods is listed.
                    val deviceInstalledPairingMethods =
                        appUpdateCheckUtil.appConfig?.pairingMethodsTyped ?: emptyList()
                    deviceInstalledPairingMethods.contains(PairingMethod.DEVICE_PAIRING_CODE) ||
                            deviceInstalledPairingMethods.contains(PairingMethod.PAIRING_BOX)
                }

                R.id.action_marketing_messages -> isMarketingMessagesEnabled

                // The voucher item is never shown
                R.id.action_activate_voucher -> false
                else -> true
            }
        }.let {
            // Without debug mode the trailing divider and debug item are dropped
            if (!preferences.isDebugModeEnabled) it.dropLast(2) else it
        }
    }

    /**
     * The sheet is hidden before the action runs, so a newly added screen is not covered by the
     * menu.
     */
    private fun onMenuItemClick(action: () -> Unit) {
        hideSheet()
        action.invoke()
    }

    /**
     * `screenManager` is read when the item is clicked, not when it is built. After `clear` it is
     * null and the click only hides the sheet.
     */
    private fun getProfilesMenuItem() = MenuItem.Item(
        id = R.id.action_profiles,
        icon = R.drawable.ic_menu_profiles,
        title = stringProvider.tr(Translation.PROFILES),
        contentDescription = TestingTag.TOOLBAR_MENU_ITEM_PROFILES,
        onClick = { onMenuItemClick { screenManager?.addScreen(profilesScreenFactory.create()) } },
    )

    private fun getMarketingMessagesMenuItem() = MenuItem.Item(
        id = R.id.action_marketing_messages,
        icon = R.drawable.ic_menu_notification,
        title = stringProvider.tr(Translation.NOTIFICATIONS),
        contentDescription = TestingTag.TOOLBAR_MENU_ITEM_MARKETING_MESSAGES,
        onClick = { onMenuItemClick { screenManager?.addScreen(marketingMessagesScreenFactory.create(null)) } },
    )

    private fun getAboutMenuItem() = MenuItem.Item(
        id = R.id.action_about,
        icon = R.drawable.ic_menu_about,
        title = stringProvider.tr(Translation.ABOUT_THE_APPLICATION),
        contentDescription = TestingTag.TOOLBAR_MENU_ITEM_ABOUT,
        onClick = { onMenuItemClick { screenManager?.addScreen(aboutScreenFactory.create()) } },
    )

    private fun getAddDeviceMenuItem() = MenuItem.Item(
        id = R.id.action_add_device,
        icon = R.drawable.ic_menu_add_device,
        title = stringProvider.tr(Translation.ADD_DEVICE),
        contentDescription = TestingTag.TOOLBAR_MENU_ITEM_ADD_DEVICE,
        onClick = { onMenuItemClick { screenManager?.addScreen(AddDeviceScreen()) } },
    )

    private fun getSettingsMenuItem() = MenuItem.Item(
        id = R.id.action_preferences,
        icon = R.drawable.ic_menu_settings,
        title = stringProvider.tr(Translation.SETTINGS),
        contentDescription = TestingTag.TOOLBAR_MENU_ITEM_SETTINGS,
        onClick = { onMenuItemClick { screenManager?.addScreen(settingsScreenFactory.create()) } },
    )

    private fun getVoucherMenuItem() = MenuItem.Item(
        id = R.id.action_activate_voucher,
        icon = R.drawable.ic_menu_voucher,
        title = stringProvider.tr(Translation.ACTIVATE_VOUCHER),
        contentDescription = TestingTag.TOOLBAR_MENU_ITEM_VOUCHER,
        onClick = { onMenuItemClick { screenManager?.addScreen(VoucherScreen()) } },
    )

    /**
     * Logout only posts `userLogoutEvent` on `mainRxBus`; this class does no navigation for it.
     */
    private fun getLogoutMenuItem() = MenuItem.Item(
        id = R.id.action_logout,
        icon = R.drawable.ic_menu_logout,
        title = stringProvider.tr(Translation.SIGN_OUT),
        contentDescription = TestingTag.TOOLBAR_MENU_ITEM_LOG_OUT,
        onClick = { onMenuItemClick { mainRxBus.userLogoutEvent.post() } },
    )

    /**
     * The title is a fixed literal rather than a translation. The item reuses the settings icon.
     */
    private fun getDebugMenuItem() = MenuItem.Item(
        id = R.id.action_debug,
        icon = R.drawable.ic_menu_settings,
        title = "Debug",
        contentDescription = TestingTag.TOOLBAR_MENU_ITEM_DEBUG,
        onClick = { onMenuItemClick { screenManager?.addScreen(debugScreenFactory.create()) } },
    )

    /**
     * Zero and negative counts give null, so no subtitle is shown. Counts of ten or more collapse
     * to "9+".
     */
    private fun formatNotificationCount(count: Int): String? {
        return when (count) {
            in 1..9 -> count.toString()
            in 10..Int.MAX_VALUE -> "9+"
            else -> null
        }
    }
}
