/*
 * Opens a URL in a browser from either a fragment or an activity. Both overloads build the intent
 * with BrowserUtil and start it only when IntentChecker accepts it. The optional onError callback
 * runs both when the check fails and when starting the activity throws, so a caller gets one
 * failure signal for either case.
 */
package cz.garrolix.android.utils.web

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import cz.garrolix.android.utils.IntentChecker

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebPageOpenHelper @Inject constructor(
    private val intentChecker: IntentChecker,
    private val browserUtil: BrowserUtil
) {

    fun openWebPage(url: String, fragment: Fragment, onError: (()-> Unit)? = null) {
        with(browserUtil.createBrowserIntent(url)) {
            if (intentChecker.checkIntent(this)) {
                try {
                    fragment.startActivity(this)
                } catch (t: Throwable) {
                    onError?.invoke()
                }
            } else {
                onError?.invoke()
            }
        }
    }

    fun openWebPage(url: String, activity: Activity, onError: (()-> Unit)? = null) {
        with(browserUtil.createBrowserIntent(url)) {
            if (intentChecker.checkIntent(this)) {
                try {
                    activity.startActivity(this)
                } catch (t: Throwable) {
                    onError?.invoke()
                }
            } else {
                onError?.invoke()
            }
        }
    }
}
