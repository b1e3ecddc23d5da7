/*
 * Describes a dialog screen that shows a web page. Only the URL goes into the fragment arguments,
 * under the key URL, while the optional header is used just for the toolbar.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Bundle
import com.google.auto.factory.AutoFactory
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screens.webView.WebViewDialogFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory
class WebViewDialogScreen(
        private val header: String?,
        private val url: String): DialogScreen<WebViewDialogFragment>() {

    override val tag = ScreenType.WEB_VIEW

    override fun newFragmentInstance() = WebViewDialogFragment.newInstance(getArguments())

    override fun getArguments() = Bundle().apply {
        putString("URL", url)
    }

    override val toolbarTitle: ToolbarTitle
        get() = header?.let { ToolbarTitle(it) } ?: ToolbarTitle(ToolbarTitle.Action.REMOVE)

    override val toolbarNavigationButtonIcon: MainActivityViewModel.ToolbarNavigationButtonIcon
        get() = MainActivityViewModel.ToolbarNavigationButtonIcon.BACK_ARROW
}
