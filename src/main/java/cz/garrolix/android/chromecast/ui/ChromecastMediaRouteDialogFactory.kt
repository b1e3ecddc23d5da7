package cz.garrolix.android.chromecast.ui

import androidx.mediarouter.app.MediaRouteDialogFactory

/**
 * Implementation of MediaRouteDialogFactory that allows to use our own theme for the dialogs
 */
class ChromecastMediaRouteDialogFactory : MediaRouteDialogFactory() {
    override fun onCreateChooserDialogFragment() = ChromecastMediaRouteChooserDialogFragment()

    override fun onCreateControllerDialogFragment() = ChromecastMediaRouteControllerDialogFragment()

    companion object {
        // A single shared instance is used as the starting factory for every action provider.
        val default = ChromecastMediaRouteDialogFactory()
    }
}
