/*
 * Describes the add-device screen, which hides the toolbar and both drawers and passes an optional
 * pairing code on to its fragment.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.add_device.AddDeviceRootFragment

@AutoFactory
class AddDeviceScreen(private val pairingCode: String? = null) : Screen<AddDeviceRootFragment>() {
    override val tag: ScreenType = ScreenType.ADD_DEVICE

    override fun newFragmentInstance(): AddDeviceRootFragment = AddDeviceRootFragment.newInstance(pairingCode)

    override val isLeftDrawerOpenable = false

    override val isRightDrawerOpenable = false

    override val isToolbarDisplayed = false
}
