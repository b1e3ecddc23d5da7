/*
 * Supplies the About screen with a version label and the signed-in user's name, and turns repeated
 * taps on the version entry into a switch that enables debug mode. Taps are counted in this view
 * model instance. Once the count reaches DEBUG_CLICK_COUNT, the preference flag is set and the
 * restart wrapper is called. Every tap first cancels the previous toast, so a new message replaces
 * the old one instead of queuing behind it. Back presses are forwarded to the shared main event
 * bus.
 */
package cz.garrolix.android.screens.about

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.content.pm.PackageManager
import android.widget.Toast

import androidx.lifecycle.ViewModel

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.getPackageInfoCompat
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.utils.ToastFactory

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import timber.log.Timber

/**
 * Tap number on which debug mode is switched on.
 */
private const val DEBUG_CLICK_COUNT = 10
/**
 * Tap number from which countdown toasts start; taps 1 to 4 show nothing.
 */
private const val DEBUG_MSG_CLICK_COUNT = 5

class AboutViewModel @Inject constructor(
        @ApplicationContext private val appContext: Context,
        private val stringProvider: StringProvider,
        private val accountInfo: AccountInfo,
        private val restartWrapper: RestartWrapper,
        private val toastFactory: ToastFactory,
        private val preferences: Preferences,
        private val mainRxBus: MainRxBus
): ViewModel() {

    /**
     * Starts at 0 for each new view model instance, so the count does not survive recreation.
     */
    private var appVersionClickCount = 0
    /**
     * Kept only so the next tap can cancel this toast before showing another.
     */
    private var lastToast: Toast? = null

    fun getVersionText() : String {
        return try {
            val packageInfo: PackageInfo = appContext.getPackageInfoCompat()
            // API 28+ reads the long version code; older releases fall back to the int field.
            val versionCode: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                "${packageInfo.versionName} ${packageInfo.longVersionCode}"
            } else {
                "${packageInfo.versionName} ${packageInfo.versionCode}"
            }
            "$versionCode j-1591"
        } catch (e: PackageManager.NameNotFoundException) {
            // On lookup failure the screen gets an empty label instead of a crash.
            Timber.e(e, "Version code was not found")
            ""
        }
    }

    fun getUserNameText() : String {
        // Falls back to the translated UNKNOWN text when there is no user or the user has no name.
        return accountInfo.toUser()?.userName ?: stringProvider.translate(Translation.UNKNOWN)
    }

    fun onAboutVersionClicked() {
        cancelLastToast()
        // Once the flag is stored, taps no longer change the counter.
        if (preferences.isDebugModeEnabled) {
            displayDebugModeAlreadyEnabledMsg()
            return
        }

        appVersionClickCount += 1
        // Example: tap 5 shows "5 more", tap 9 shows "1 more", and tap 10 enables debug mode. Any
        // later tap in the same instance, while the flag still reads false, shows the
        // already-enabled message.
        if (appVersionClickCount > DEBUG_CLICK_COUNT) {
            displayDebugModeAlreadyEnabledMsg()
        } else if (appVersionClickCount == DEBUG_CLICK_COUNT) {
            lastToast = toastFactory.make("Debug mode has been enabled.", Toast.LENGTH_LONG).also { it.show() }
            // The toast is shown before the restart is requested, so the confirmation is issued
            // first.
            enableDebugMode()
        } else if (appVersionClickCount >= DEBUG_MSG_CLICK_COUNT) {
            val missingClicks = DEBUG_CLICK_COUNT - appVersionClickCount
            lastToast = toastFactory.make("$missingClicks more click(s) to enable debug mode.", Toast.LENGTH_LONG).also { it.show() }
        }
    }

    private fun cancelLastToast() {
        lastToast?.cancel()
        lastToast = null
    }

    private fun displayDebugModeAlreadyEnabledMsg() {
        lastToast = toastFactory.make("Debug mode is already enabled.", Toast.LENGTH_LONG).also { it.show() }
    }

    private fun enableDebugMode() {
        Timber.i("Enabled debug mode.")
        // The flag is written before calling restart, so it is already stored when the restart
        // runs.
        preferences.isDebugModeEnabled = true
        restartWrapper.restart(false)
    }

    fun onBackPressed() {
        mainRxBus.goBackEvent.post()
    }
}
