/*
 * Drives an app-update screen from an AppUpdateInfo. init must run before getTexts or
 * launchIntent, because appUpdateInfo is lateinit. getTexts builds the screen strings, preferring
 * custom text and falling back to translations picked by status. The action button only raises a
 * Compose-observed flag, and launchIntent then consumes it, starts a browser or store intent, and
 * sets an error flag on failure until it is dismissed.
 */
package cz.garrolix.android.screens.app_update

import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.util.StoreUtil
import cz.garrolix.android.entities.AppConfigStatus
import cz.garrolix.android.entities.AppUpdateInfo
import cz.garrolix.android.utils.web.BrowserUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppUpdateViewModel @Inject constructor(
    private val storeUtil: StoreUtil,
    private val stringProvider: StringProvider,
    private val browserUtil: BrowserUtil,
) : ViewModel() {

    lateinit var appUpdateInfo: AppUpdateInfo

    var skipListener: (() -> Unit)? = null

    var launchIntentEvent by mutableStateOf(false)

    var displayErrorMessage by mutableStateOf(false)

    fun init(appUpdateInfo: AppUpdateInfo, skipListener: (() -> Unit)?) {
        this.appUpdateInfo = appUpdateInfo
        // A null skipListener leaves any earlier listener in place rather than clearing it.
        skipListener?.let {
            this.skipListener = skipListener
        }
    }

    fun actionButtonClicked() {
        // Only raises the event flag; no intent is built until launchIntent is called with a
        // starter.
        launchIntentEvent = true
    }

    fun launchIntent(intentStarter: (Intent) -> Result<Unit>) {
        // The flag is reset before starting, so the event is consumed once even when the starter
        // fails.
        launchIntentEvent = false
        // Opens the configured URL in a browser, otherwise the store page of this app
        displayErrorMessage = intentStarter(when (val url = appUpdateInfo.buttonUrl) {
            null -> storeUtil.createThisPackageStoreViewIntent()
            else -> browserUtil.createBrowserIntent(url)
        }).isFailure
    }

    fun cancelButtonClicked() {
        skipListener?.invoke()
    }

    fun errorMessageDismissed() {
        displayErrorMessage = false
    }

    /**
     * Each custom field wins when non-null. A status fallback is evaluated only when the field is
     * null, so a status other than WARNING or BLOCK throws IllegalStateException only then. For
     * example, BLOCK without messageTitle gives REQUIRED_UPDATE.
     */
    fun getTexts(): AppUpdateScreenTexts =
        AppUpdateScreenTexts(
            title = appUpdateInfo.messageTitle ?: stringProvider.translate(
                when (appUpdateInfo.status) {
                    AppConfigStatus.WARNING -> Translation.NEW_UPDATE
                    AppConfigStatus.BLOCK -> Translation.REQUIRED_UPDATE
                    else -> error("update dialog should not be displayed when status is ${appUpdateInfo.status}")
                }
            ),
            description = appUpdateInfo.messageText ?: stringProvider.translate(
                when (appUpdateInfo.status) {
                    AppConfigStatus.WARNING -> Translation.NEWER_VERSION_AVAILABLE_WOULD_YOU_LIKE_DOWNLOAD
                    AppConfigStatus.BLOCK -> Translation.UPDATE_IS_REQUIRED_WOULD_YOU_LIKE_DOWNLOAD
                    else -> error("update dialog should not be displayed when status is ${appUpdateInfo.status}")
                }
            ),
            updateButton = appUpdateInfo.buttonText ?: stringProvider.tr(Translation.UPDATE),
            notNowButton = when (appUpdateInfo.status) {
                // A BLOCK status yields no not-now text, so the screen gets null instead of a skip
                // label.
                AppConfigStatus.BLOCK -> null
                else -> stringProvider.tr(Translation.NOT_NOW)
            },
        )

    data class AppUpdateScreenTexts(
        val title: String,
        val description: String,
        val updateButton: String,
        val notNowButton: String?,
    )
}
