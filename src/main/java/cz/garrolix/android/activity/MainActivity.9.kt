package cz.garrolix.android.activity

import android.content.Context
import android.content.Intent
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.common.util.transferDeepLinkInto
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.profile.ProfileBus
import cz.garrolix.android.repository.service.PinLockManager
import cz.garrolix.android.repository.service.UserService
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.screens.OrderStatusScreenFactory
import cz.garrolix.android.screenmanager.screens.PinCheckScreenFactory
import cz.garrolix.android.screenmanager.screens.VideoScreenFactory
import cz.garrolix.android.screenmanager.screens.VodAllCategoriesScreenFactory
import cz.garrolix.android.screenmanager.screens.VodEntriesScreenFactory
import cz.garrolix.android.screenmanager.screens.VodShoppingItemScreenFactory
import cz.garrolix.android.screenmanager.screens.VodShoppingItemsScreenFactory
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreenFactory
import cz.garrolix.android.screens.permission.PermissionSheetManager
import cz.garrolix.android.screens.rate_app.RatingSheetManager
import cz.garrolix.android.vast.volume.VolumeChangedObserver
import dagger.hilt.android.AndroidEntryPoint
import eu.lantetix.androidmvp.PresenterRetainerActivity
import javax.inject.Inject

/**
 * Hilt injects every lateinit field below during super.onCreate, so reading any of them before
 * that call throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity(), PresenterRetainerActivity {

    @Inject lateinit var preferences: Preferences
    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var profileBus: ProfileBus
    @Inject lateinit var screenManager: MainActivityScreenManager
    @Inject lateinit var permissionSheetManager: PermissionSheetManager
    @Inject lateinit var ratingSheetManager: RatingSheetManager
    @Inject lateinit var videoScreenFactory: VideoScreenFactory
    @Inject lateinit var userService: UserService
    @Inject lateinit var pinCheckScreenFactory: PinCheckScreenFactory
    @Inject lateinit var pinLockManager: PinLockManager
    @Inject lateinit var pinBus: PinBus
    @Inject lateinit var orderStatusScreenFactory: OrderStatusScreenFactory
    @Inject lateinit var webViewDialogScreenFactory: WebViewDialogScreenFactory
    @Inject lateinit var volumeChangedObserver: VolumeChangedObserver

    /**
     * Kept apart from the other injections; it is injected the same way and is equally unavailable
     * before super.onCreate.
     */
    @Inject lateinit var restartWrapper: RestartWrapper

    @Inject lateinit var vodAllCategoriesScreenFactory: VodAllCategoriesScreenFactory
    @Inject lateinit var vodEntriesScreenFactory: VodEntriesScreenFactory
    @Inject lateinit var vodShoppingItemsScreenFactory: VodShoppingItemsScreenFactory
    @Inject lateinit var vodShoppingItemScreenFactory: VodShoppingItemScreenFactory

    companion object {
        // Builds an intent for this activity that carries over any deep link from the given intent.
        fun getIntent(context: Context, intent: Intent): Intent {
            // An explicit component intent, so it always resolves to this activity regardless of
            // the source intent's action or data.
            val mainIntent = Intent(context, MainActivity::class.java)
            // Suppresses the activity transition so relaunching into the main screen does not show
            // an animation.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // Only the deep link is carried over from the source intent; its other extras and
            // flags are not copied into the new intent.
            intent.transferDeepLinkInto(mainIntent)
            return mainIntent
        }
    }
}
