/*
 * Drawer toggle that switches the toolbar's test tag between menu-opened and menu-closed. While a
 * video screen is on top, it turns the video overlay off as a drawer opens and back on when it
 * closes. isVideoOnTop is checked before every videoFragment access because that getter casts the
 * top screen's fragment without a check.
 */
package cz.garrolix.android.activity

import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.databinding.ActivityMainBinding

private class MainDrawerToggle(
    val activity: MainActivity,
    val binding: ActivityMainBinding,
    layout: DrawerLayout,
    toolbar: Toolbar,
    openDrawerContentDescRes: Int,
    closeDrawerContentDescRes: Int,
) : ActionBarDrawerToggle(activity, layout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes) {

    override fun onDrawerOpened(view: View) {
        super.onDrawerOpened(view)
        binding.mainToolbar.tag = TestingTag.MENU_OPENED.id
        if (activity.isVideoOnTop()) {
            activity.videoFragment.viewModel.isOverlayAllowedState.value = false
        }
    }

    override fun onDrawerClosed(view: View) {
        super.onDrawerClosed(view)
        binding.mainToolbar.tag = TestingTag.MENU_CLOSED.id
        if (activity.isVideoOnTop()) {
            activity.videoFragment.viewModel.isOverlayAllowedState.value = true
        }
    }
}
