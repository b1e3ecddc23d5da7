/*
 * Describes the profiles screen, shown without toolbar or left drawer, whose fragment is built
 * without arguments.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.profiles.ProfileRootFragment
import javax.inject.Inject

@AutoFactory
class ProfilesScreen @Inject constructor(@Provided private val mainRxBus: MainRxBus) : Screen<ProfileRootFragment>() {
    override val tag: ScreenType = ScreenType.PROFILES

    override fun newFragmentInstance(): ProfileRootFragment {
        return ProfileRootFragment.newInstance()
    }

    /**
     * Posting a screen orientation refresh here and again in onAfterDestroy brackets the screen's
     * whole stay in the back stack. The refresh therefore runs both on entry and once the screen
     * has left.
     */
    override fun onCreate() {
        mainRxBus.screenOrientationRefreshEvent.post()
        super.onCreate()
    }

    override fun onAfterDestroy() {
        super.onAfterDestroy()
        mainRxBus.screenOrientationRefreshEvent.post()
    }

    override val isLeftDrawerOpenable = false

    override val isToolbarDisplayed = false
}
