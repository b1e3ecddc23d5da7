/*
 * Gives every dialog-style screen the same fixed toolbar setup: no toolbar icons, a cross
 * navigation button that goes back, and both side drawers locked shut, while subclasses still
 * supply their own fragment.
 */
package cz.garrolix.android.screenmanager

import androidx.fragment.app.Fragment

import cz.garrolix.android.activity.MainActivityViewModel

abstract class DialogScreen<T : Fragment> : Screen<T>() {

    override val toolbarIcons: Set<MainActivityViewModel.ToolbarIcon>
        get() = setOf()

    override val toolbarNavigationButtonIcon: MainActivityViewModel.ToolbarNavigationButtonIcon
        get() = MainActivityViewModel.ToolbarNavigationButtonIcon.CROSS

    override val toolbarNavigationButtonAction: MainActivityViewModel.ToolbarNavigationButtonAction
        get() = MainActivityViewModel.ToolbarNavigationButtonAction.GO_BACK

    override val isLeftDrawerOpenable: Boolean
        get() = false

    override val isRightDrawerOpenable: Boolean
        get() = false
}
