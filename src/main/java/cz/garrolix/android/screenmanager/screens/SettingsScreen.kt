/*
 * Describes the settings screen: each request builds a fresh SettingsFragment, and the screen
 * reports both drawers as not openable and the toolbar as not displayed.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.settings.SettingsFragment
import javax.inject.Inject

@AutoFactory
class SettingsScreen @Inject constructor() : Screen<SettingsFragment>() {

    override val tag = ScreenType.SETTINGS

    override fun newFragmentInstance() = SettingsFragment()

    override val isLeftDrawerOpenable = false

    override val isRightDrawerOpenable = false

    override val isToolbarDisplayed = false
}
