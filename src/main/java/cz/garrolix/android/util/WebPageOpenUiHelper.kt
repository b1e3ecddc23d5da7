/*
 * Opens a URL through WebPageOpenHelper from either a Fragment or an Activity. Each call passes a
 * callback that shows a long, translated toast when the page cannot be opened. One shared instance
 * holds only the injected helpers.
 */
package cz.garrolix.android.util

import android.app.Activity
import android.widget.Toast

import androidx.fragment.app.Fragment

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.utils.ToastFactory
import cz.garrolix.android.utils.web.WebPageOpenHelper

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebPageOpenUiHelper @Inject constructor(
    private val webPageOpenHelper: WebPageOpenHelper,
    private val toastFactory: ToastFactory,
    private val stringProvider: StringProvider
) {

    fun openWebPage(url: String, fragment: Fragment) {
        webPageOpenHelper.openWebPage(url, fragment) { handleError() }
    }

    fun openWebPage(url: String, activity: Activity) {
        webPageOpenHelper.openWebPage(url, activity) { handleError() }
    }

    /**
     * Used only as the failure callback handed to WebPageOpenHelper.
     */
    private fun handleError() {
        toastFactory.make(stringProvider.translate(Translation.ERROR_OPENING_WEB_BROWSER), Toast.LENGTH_LONG).show()
    }
}
