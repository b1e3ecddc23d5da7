/*
 * Describes the debug options screen: its fragment is built by a plain constructor call with no
 * arguments, and the toolbar and both drawers stay off while it is shown.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.debug.DebugOptionsFragment
import javax.inject.Inject

@AutoFactory
class DebugScreen @Inject constructor() : Screen<DebugOptionsFragment>() {
    override val tag = ScreenType.DEBUG

    override fun newFragmentInstance(): DebugOptionsFragment {
        return DebugOptionsFragment()
    }

    override val isLeftDrawerOpenable = false

    override val isRightDrawerOpenable = false

    override val isToolbarDisplayed = false
}
