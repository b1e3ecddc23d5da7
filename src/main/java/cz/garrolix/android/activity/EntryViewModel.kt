/*
 * Drives the startup of the entry screen. load fetches the app config, settles the app language
 * and loads translations, then either raises an update prompt or signals a login attempt. The UI
 * answers an update prompt with onSkipUpdatePressed, which reuses the first-run flag that
 * checkAppUpdateAndContinue stored. After login it calls checkBeforeAppContentLaunch, which
 * validates the profile and may probe H.265 support once; the result is saved, and the app
 * restarts when the format is supported. Outcomes reach the UI only through the four
 * SingleLiveEvent fields.
 */
package cz.garrolix.android.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrolix.android.BuildConfig
import cz.garrolix.android.common.extensions.awaitIO
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.entities.AppConfig
import cz.garrolix.android.entities.AppConfigStatus
import cz.garrolix.android.entities.AppUpdateInfo
import cz.garrolix.android.entities.toAppUpdateInfo
import cz.garrolix.android.formatsupport.FormatSupport
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.platform.PlatformCustomizations
import cz.garrolix.android.repository.MiscRepository
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.profile.ProfileManager
import cz.garrolix.androidapi.request.ApiSession
import io.reactivex.disposables.CompositeDisposable
import io.sentry.Sentry
import io.sentry.SentryEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class EntryViewModel @Inject constructor (private val formatSupport: FormatSupport,
                                          private val restartWrapper: RestartWrapper,
                                          private val miscRepository: MiscRepository,
                                          private val preferences: Preferences,
                                          private val profileManager: ProfileManager,
                                          private val appUpdateCheckUtil: AppUpdateCheckUtil,
                                          private val apiSession: ApiSession,
                                          private val platformCustomizations: PlatformCustomizations)
    : ViewModel()
{
    val tryLogin = SingleLiveEvent.Data<Boolean>()
    val needToSelectProfile = SingleLiveEvent.Data<Boolean>()
    val resetAccounts = SingleLiveEvent.Empty()
    val updateAvailableEvent = SingleLiveEvent.Data<AppUpdateInfo>()

    private val disposables = CompositeDisposable()
    /**
     * Null until checkAppUpdateAndContinue runs, so onSkipUpdatePressed falls back to false if it
     * is called before any load finishes.
     */
    private var isFirstRun: Boolean? = null

    override fun onCleared() {
        // Clearing here ends the profile subscriptions started by checkBeforeAppContentLaunch when
        // the view model goes away.
        disposables.clear()

        super.onCleared()
    }

    fun init() {
        platformCustomizations.initAnalyticsTools()
    }

    fun load(firstRun: Boolean) {
        viewModelScope.launch {
            // Any failure in the chain, from the config fetch through the translations, is sent to
            // Sentry and still ends in tryLogin, so an error does not stop startup.
            try {
                val appConfigResult = miscRepository.getAppConfigSuspend()
                // A failed config fetch gives null both here and to the language check, and that
                // null later sends the flow straight to login.
                appUpdateCheckUtil.appConfig = appConfigResult.getOrNull()
                preferences.appLang = miscRepository.checkLanguageSupport(
                    preferences.appLang,
                    appConfigResult.getOrNull()
                )
                miscRepository.loadTranslations("nuplin", preferences.apiLangCode).awaitIO()
                checkAppUpdateAndContinue(appConfigResult.getOrNull(), firstRun)
            } catch (t: Throwable) {
                Sentry.captureEvent(SentryEvent(t))
                tryLogin.call(firstRun)
            }
        }
    }

    private fun checkAppUpdateAndContinue(appConfig: AppConfig?, isFirstRun: Boolean) {
        this.isFirstRun = isFirstRun

        val hasCheckIntervalElapsed = appUpdateCheckUtil.hasCheckIntervalElapsed()

        // BLOCK prompts on every load. WARNING prompts only after the check interval has elapsed.
        // A null config or any other status goes to login.
        if (appConfig != null &&
            (appConfig.statusType == AppConfigStatus.BLOCK
                    || (appConfig.statusType == AppConfigStatus.WARNING && hasCheckIntervalElapsed))
        ) {
            // Recording the time before prompting makes the next WARNING wait a full interval
            // again.
            appUpdateCheckUtil.updateLastCheckDateTime()
            updateAvailableEvent.call(appConfig.toAppUpdateInfo())
        } else {
            tryLogin.call(isFirstRun)
        }
    }

    fun onSkipUpdatePressed() {
        tryLogin.call(isFirstRun ?: false)
    }

    fun checkBeforeAppContentLaunch() {
        Rx.subscribeSingle(
            single = profileManager.setupAndValidate(),
            onSuccess = { needProfileSelect ->
                Timber.d("Logged in")
                if (preferences.isFormatSupported(h265Id) != null || !checkH265()) {
                    needToSelectProfile.call(needProfileSelect)
                }
            },
            onError = {
                Timber.w(it, "Not logged in")
                resetAccounts.call()
            },
            disposables = disposables
        )
    }

    /**
     * With required profile P this gives "H265_P_4096", the key under which the probe result is
     * stored and looked up.
     */
    private val h265Id: String get() = "H265_${BuildConfig.H265_REQUIRED_PROFILE}_4096"

    private fun checkH265(): Boolean {
        val isSupported = formatSupport.isH265Supported(BuildConfig.H265_REQUIRED_PROFILE, BuildConfig.H265_REQUIRED_LEVEL)

        Timber.d("Required video format with ID: $h265Id is supported: $isSupported")

        preferences.setFormatSupported(h265Id, isSupported)

        // Returns true only when the format is supported, after enableH265AndRestart has run. An
        // unsupported format returns false.
        return isSupported.takeIf { it }?.also {
            enableH265AndRestart()
        } ?: false
    }

    private fun enableH265AndRestart() {
        // The preference and the token are changed first, so both are done before restart is
        // requested.
        preferences.isH265Enabled = true
        apiSession.invalidateToken()

        restartWrapper.restart(flushCollector = false)
    }
}
