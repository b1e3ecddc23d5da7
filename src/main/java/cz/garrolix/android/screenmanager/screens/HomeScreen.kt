/*
 * Describes the home screen: it builds a HomeScreenFragment, titles the toolbar with the app name,
 * lets the navigation button open the left drawer, and forwards the manager's show and hide calls
 * to the fragment once it is attached.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources
import androidx.fragment.app.Fragment
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screens.home.HomeScreenFragment
import cz.garrolix.android.util.ToolbarTitle
import javax.inject.Inject

@AutoFactory
class HomeScreen @Inject constructor(@Provided private val resources: Resources) : Screen<Fragment>() {
    override val tag = ScreenType.HOME

    override fun newFragmentInstance(): Fragment = HomeScreenFragment()

    override val toolbarTitle: ToolbarTitle
        get() = ToolbarTitle(resources.getString(R.string.app_name))

    override fun onShow() {
        // retrieveFragmentInstance builds the fragment if none exists yet. Until that fragment is
        // added to an activity, isAdded is false, so the call is dropped rather than reaching an
        // unattached fragment; onHide follows the same rule.
        val fragment = retrieveFragmentInstance()
        if ((fragment is HomeScreenFragment) && fragment.isAdded)
            fragment.onShow()
    }

    override fun onHide() {
        val fragment = retrieveFragmentInstance()
        if ((fragment is HomeScreenFragment) && fragment.isAdded)
            fragment.onHide()
    }

    override val toolbarNavigationButtonAction = MainActivityViewModel.ToolbarNavigationButtonAction.OPEN_LEFT_DRAWER

    override val toolbarIcons: Set<MainActivityViewModel.ToolbarIcon> = Screen.TOOLBAR_ICONS_COMMON
}
