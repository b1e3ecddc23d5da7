package cz.garrolix.android.screenmanager

import android.os.Bundle
import androidx.fragment.app.Fragment
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.util.ToolbarTitle

/**
 * Base for one navigable screen: it lazily owns a single fragment instance and declares the
 * toolbar and drawer setup the host applies while it is shown.
 */
abstract class Screen<T : Fragment> {
    companion object {
        /**
         * EPG and MENU icons, shared by the common and home-enabled icon sets below.
         */
        private val TOOLBAR_ICONS_COMMON_BASE = setOf(MainActivityViewModel.ToolbarIcon.EPG, MainActivityViewModel.ToolbarIcon.MENU)

        /** Action ids of the toolbar icons shown in child-locked mode. **/
        val TOOLBAR_ICONS_CHILD_LOCKED: List<Int> = setOf(MainActivityViewModel.ToolbarIcon.MENU).map { it.action }

        /**
         * Currently the same set as the base, so screens using it show EPG and MENU only.
         */
        internal val TOOLBAR_ICONS_COMMON = TOOLBAR_ICONS_COMMON_BASE

        /**
         * Adds HOME to the common set, giving EPG, MENU and HOME.
         */
        internal val TOOLBAR_ICONS_WITH_HOME = TOOLBAR_ICONS_COMMON + MainActivityViewModel.ToolbarIcon.HOME
    }

    /**
     * Created once by retrieveFragmentInstance and then reused for the life of this Screen object.
     */
    private lateinit var fragmentInstance: T
    abstract val tag: ScreenType

    protected open fun getArguments(): Bundle = Bundle()

    /**
     * Lazily creates the fragment on first call; every later call returns that same instance, so
     * newFragmentInstance runs at most once per Screen.
     */
    fun retrieveFragmentInstance(): T {
        if(!this::fragmentInstance.isInitialized) {
            fragmentInstance = newFragmentInstance()
        }
        return fragmentInstance
    }

    /**
     * Must return a new fragment; it is called at most once per Screen object.
     */
    protected abstract fun newFragmentInstance(): T

    /** Before showing this screen for first time. **/
    open fun onCreate() {}

    /** After screen being destroyed. **/
    open fun onDestroy () {}

    /** Called after fragment being destroyed e.g. by going "back". This means screen is not in backstack anymore->new onCreate must be called. (onDestroy is also called) **/
    open fun onAfterDestroy() {}

    /** Before showing this screen for more times. When user goes back and screen is still in foreground. Or when user navigates through bottom navigation. **/
    open fun onBeforeShow() {}

    /** Before new screen is added.
     *
     * Note: Try to use [onCreate] or other method if possible. **/
    open fun onBeforeCreate() {}

    /** After this screen has been hidden. **/
    open fun onAfterHide() {}

    /** After showing this screen for more times. When user goes back and screen is still in foreground. Or when user navigates through bottom navigation. **/
    open fun onShow() {}

    /** After hiding this screen for more times. When new screen is added or user navigates to different bottom tab. **/
    open fun onHide() {}

    /**
     * Subclasses override this with a getter where the title depends on injected resources.
     */
    open val toolbarTitle: ToolbarTitle
        get() = MainActivityViewModel.Default.toolbarTitle

    /** Toolbar can be overlapping so other fragment can have images underneath the toolbar. **/
    open val isToolbarOverlapping: Boolean
        get() = false

    /** Some screens are unique, so all other identical screens in stack must be removed before adding*/
    open val isUnique: Boolean
        get() = false

    /** Some screens are persistent so its fragments are stored in memory and not destroyed when replaced. */
    open val isPersistent = false

    /** Not every screen has toolbar**/
    open val isToolbarDisplayed: Boolean
        get() = true

    /** Icons that will be displayed in toolbar **/
    open val toolbarIcons: Set<MainActivityViewModel.ToolbarIcon>
        get() = MainActivityViewModel.Default.toolbarIcons

    /** Behaviour of toolbar navigation button **/
    open val toolbarNavigationButtonAction: MainActivityViewModel.ToolbarNavigationButtonAction
        get() = MainActivityViewModel.Default.toolbarNavigationButtonAction

    /** Icon of toolbar navigation button **/
    open val toolbarNavigationButtonIcon: MainActivityViewModel.ToolbarNavigationButtonIcon
        get() = MainActivityViewModel.Default.toolbarNavigationButtonIcon

    /** Left drawer can be open**/
    open val isLeftDrawerOpenable: Boolean
        get() = true

    /** Right drawer can be opened **/
    open val isRightDrawerOpenable: Boolean
        get() = false
}
