/*
 * Describes the about screen: its fragment comes from AboutFragment.newInstance, and the toolbar
 * and both drawers stay off while it is shown.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.about.AboutFragment
import javax.inject.Inject

@AutoFactory
class AboutScreen @Inject constructor(
) : Screen<AboutFragment>() {
    override val tag = ScreenType.ABOUT

    override fun newFragmentInstance(): AboutFragment = AboutFragment.newInstance()

    override val isLeftDrawerOpenable = false

    override val isRightDrawerOpenable = false

    override val isToolbarDisplayed = false
}
