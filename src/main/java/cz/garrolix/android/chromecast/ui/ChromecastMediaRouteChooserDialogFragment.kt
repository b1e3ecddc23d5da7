/*
 * Makes the chooser fragment build a ChromecastMediaRouteChooserDialog and hands it the fragment's
 * route selector, so the dialog lists routes that match that selector.
 */
package cz.garrolix.android.chromecast.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.mediarouter.app.MediaRouteChooserDialogFragment

/**
 * Implementation of MediaRouteChooserDialogFragment that allows to use our own theme for the dialogs
 */
class ChromecastMediaRouteChooserDialogFragment : MediaRouteChooserDialogFragment() {
    private var dialog: ChromecastMediaRouteChooserDialog? = null

    override fun onCreateChooserDialog(context: Context, savedInstanceState: Bundle?): ChromecastMediaRouteChooserDialog {
        return ChromecastMediaRouteChooserDialog(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached; savedInstanceState is passed on, but
        // onCreateChooserDialog does not use it.
        dialog = onCreateChooserDialog(context!!, savedInstanceState)
        dialog!!.setRouteSelector(routeSelector)
        return dialog!!
    }
}
