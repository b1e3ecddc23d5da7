package cz.garrolix.android.utils.web

import android.content.Intent
import android.net.Uri

import javax.inject.Inject

/**
 * Builds the intent that shows a web page in whatever browser the device offers.
 */
class BrowserUtil @Inject constructor() {

    fun createBrowserIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
