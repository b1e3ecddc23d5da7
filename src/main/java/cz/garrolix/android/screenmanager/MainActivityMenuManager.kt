/*
 * Rebuilds the activity's options menu each time updateMenu runs. It sets translated titles, hides
 * every item except the cast button, then re-shows the items listed in the view model's toolbar
 * icons with a grey tint. Finally it wires the cast button, but only when the screen manager
 * reports a video or home screen on top.
 */
package cz.garrolix.android.screenmanager

import android.graphics.PorterDuff
import android.view.Menu
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.facebook.FacebookSdk
import com.google.android.gms.cast.framework.CastButtonFactory

import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.mobile.core.util.ScreenType

import javax.inject.Inject

import timber.log.Timber

/**
 * This manager is responsible for updating [Menu] in [cz.garrolix.android.activity.MainActivity].
 * While updating Menu's options it queries [MainActivityScreenManager] for the screen on top.
 *
 * @property updateMenu Update [menu] in [cz.garrolix.android.activity.MainActivity].
 */
class MainActivityMenuManager @Inject constructor(
    private val activity: FragmentActivity,
    private val screenManager: MainActivityScreenManager,
    private val stringProvider: StringProvider
) {

    /**
     * Taken from the activity's ViewModelProvider; its toolbarIcons value decides which items
     * become visible.
     */
    private val mainActivityViewModel = ViewModelProvider(activity).get(MainActivityViewModel::class.java)

    /**
     * Snapshot of the items at indexes 0 until size(); an empty menu gives an empty list.
     */
    private val Menu.items: List<MenuItem>
        get() = (0 until this.size()).map { this.getItem(it) }

    /**
     * Order matters: every item is hidden before the view model's icons re-show theirs, so items
     * from a previously shown screen do not stay visible.
     */
    fun updateMenu(menu: Menu) {
        translateMenuItems(menu)
        setAllMenuItemsInvisible(menu)
        setMenuItemsVisibilityAndIcon(menu)
        updateChromecastIcon(menu)
    }

    private fun translateMenuItems(menu: Menu) {
        menu.items.forEach { menuItem ->
            val menuItemTitle: Translation = when(menuItem.itemId) {
                R.id.action_home -> Translation.HOME
                R.id.action_epg -> Translation.TV_GUIDE
                R.id.media_route_menu_item -> Translation.CHROMECAST
                R.id.action_programs -> Translation.CHANNEL_LIST
                R.id.action_menu -> Translation.SETTINGS
                else -> return@forEach
            }
            menuItem.title = stringProvider.translate(menuItemTitle)
        }
    }

    private fun setAllMenuItemsInvisible(menu: Menu) {
        // The cast button keeps whatever visibility it already had.
        menu.items.forEach { menuItem ->
            if (menuItem.itemId != R.id.media_route_menu_item) {
                menuItem.isVisible = false
            }
        }
    }

    private fun setMenuItemsVisibilityAndIcon(menu: Menu) {
        // A null value leaves all non-cast items hidden; each icon's action is used as a menu item
        // id.
        mainActivityViewModel.toolbarIcons.value?.forEach { icon ->
            menu.findItem(icon.action).isVisible = true
            // SRC_ATOP tints only the icon's opaque pixels, keeping its shape; items without an
            // icon are skipped.
            menu.findItem(icon.action).icon?.setColorFilter(ContextCompat.getColor(activity,
                R.color.lightest_grey), PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun updateChromecastIcon(menu: Menu) {
        // On any other top screen the cast button is not set up again.
        if (screenManager.isScreenOnTop(ScreenType.VIDEO) || screenManager.isScreenOnTop(ScreenType.HOME)) {
            // The two specific exceptions are caught before RuntimeException, so they propagate;
            // any other RuntimeException is logged and swallowed.
            try {
                CastButtonFactory.setUpMediaRouteButton(
                    FacebookSdk.getApplicationContext(),
                    menu,
                    R.id.media_route_menu_item)
            } catch (ilgE: IllegalArgumentException) {
                throw ilgE
            } catch (ilsE: IllegalStateException) {
                throw ilsE
            } catch (rte: RuntimeException) {
                Timber.e(rte, "CastButtonFactory.setUpMediaRouteButton() failed with unexpected exception")
            }
        }
    }
}
