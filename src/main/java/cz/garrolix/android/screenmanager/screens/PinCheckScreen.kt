/*
 * Describes the pin check screen, shown without toolbar or left drawer. It passes the menu item id
 * for the success case to its fragment, and it posts a screen orientation refresh event when it
 * opens and again after it is destroyed.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.pin.PinCheckRootFragment
import javax.inject.Inject

@AutoFactory
class PinCheckScreen @Inject constructor(@Provided private val mainRxBus: MainRxBus, private val onSuccessMenuItemId: Int) : Screen<PinCheckRootFragment>() {
    override val tag: ScreenType = ScreenType.PIN_CHECK

    override fun newFragmentInstance(): PinCheckRootFragment {
        return PinCheckRootFragment.newInstance(onSuccessMenuItemId)
    }

    override val isLeftDrawerOpenable = false

    override val isToolbarDisplayed = false

    /**
     * The event is posted before the base hook runs, while onAfterDestroy posts it after the base
     * hook.
     */
    override fun onCreate() {
        mainRxBus.screenOrientationRefreshEvent.post()
        super.onCreate()
    }

    override fun onAfterDestroy() {
        super.onAfterDestroy()
        mainRxBus.screenOrientationRefreshEvent.post()
    }
}
