/*
 * Describes the Epg screen, which hides the toolbar and left drawer and is persistent, so its
 * fragment is kept in memory rather than destroyed when replaced.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.epg.EpgFragment

@AutoFactory
class EpgScreen : Screen<EpgFragment>() {
    override val tag: ScreenType = ScreenType.EPG

    override fun newFragmentInstance(): EpgFragment = EpgFragment()

    override val isPersistent = true

    override val isLeftDrawerOpenable = false

    override val isToolbarDisplayed = false

    /**
     * Shows the EPG, MENU and HOME icons, which is the common set plus HOME.
     */
    override val toolbarIcons: Set<MainActivityViewModel.ToolbarIcon> = Screen.TOOLBAR_ICONS_WITH_HOME
}
