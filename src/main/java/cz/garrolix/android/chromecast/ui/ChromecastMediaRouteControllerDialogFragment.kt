package cz.garrolix.android.chromecast.ui

import android.content.Context
import android.os.Bundle

import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment

/**
 * Implementation of MediaRouteControllerDialogFragment that allows to use our own theme for the dialogs
 */
class ChromecastMediaRouteControllerDialogFragment : MediaRouteControllerDialogFragment() {
    /**
     * Last created controller dialog
     */
    var controllerDialog: ChromecastMediaRouteControllerDialog? = null
        private set

    /**
     * Only the most recently created dialog is kept, and it is replaced each time the fragment
     * builds a new one.
     */
    override fun onCreateControllerDialog(context: Context, savedInstanceState: Bundle?): MediaRouteControllerDialog {
        controllerDialog = ChromecastMediaRouteControllerDialog(context)
        return controllerDialog!!
    }
}
