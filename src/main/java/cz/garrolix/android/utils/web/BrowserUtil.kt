/*
 * Builds an ACTION_VIEW intent for a URL string, so any app that handles that address can open it.
 */
package cz.garrolix.android.utils.web

import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class BrowserUtil @Inject constructor() {

    /**
     * An intent that shows the page in the user's browser.
     */
    fun createBrowserIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
