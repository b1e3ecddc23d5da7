/*
 * Builds and handles a debug settings screen. loadOptions reads current preferences and a few
 * injected helpers into a flat list of rows (section titles, toggles, text inputs and buttons) and
 * publishes it through the inherited options holder. When a row changes, refreshSingleOptions
 * dispatches on the row's key string. It writes a preference or starts an action such as deleting
 * a cache directory or calling a DRM endpoint, then rebuilds the whole list so every row shows
 * fresh state. Feedback goes through the inherited messageEvent, and back navigation goes through
 * a shared event bus.
 */
package cz.garrolix.android.screens.debug

import androidx.lifecycle.viewModelScope
import cz.garrolix.android.base.BaseOptionsViewModel
import cz.garrolix.android.common.extensions.awaitIO
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.preferences.PrefKey
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.screens.settings.data.OptionWrapper
import cz.garrolix.android.util.GeneralUtil
import cz.garrolix.android.util.SimpleRepeatedTimer
import cz.garrolix.android.utils.netinfo.NetInfoProvider
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Row keys are plain strings shared between the builder methods and refreshSingleOptions, so a key
 * renamed in one place but not the other leaves the row doing nothing when changed.
 */
class DebugOptionsViewModel @Inject constructor(
    private val preferences: Preferences,
    private val restartWrapper: RestartWrapper,
    @Named("cacheDir") private val cacheDir: File,
    @Named("httpCacheDir") private val httpCacheDir: File,
    private val stringProvider: StringProvider,
    private val netInfoProvider: NetInfoProvider,
    @Named("mobileDataTimer") private val mobileDataTimer: SimpleRepeatedTimer,
    private val userRepository: UserRepository,
    private val mainRxBus: MainRxBus
) : BaseOptionsViewModel() {

    override fun loadOptions() {
        // The list is built on Dispatchers.Default, so postValue is used instead of setValue,
        // because setValue may only be called from the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            // The order of the addAll calls below fixes the order of the sections on screen.
            val options = ArrayList<OptionWrapper>()

            options.addAll(getCommonOptions())
            options.addAll(getLoggingOptions())
            options.addAll(getProxyOptions())
            options.addAll(getRatingDialogOptions())
            options.addAll(getMobileDataOptions())
            options.addAll(getCacheOptions())
            options.addAll(getDrmOptions())
            options.addAll(getPersonigoOptions())
            options.addAll(getCollectorOptions())

            // toList hands observers a read-only copy rather than the mutable list being built.
            this@DebugOptionsViewModel.options.postValue(options.toList())
        }
    }

    private fun getCommonOptions() = listOf(
        OptionWrapper.Button(
            "debug_restart_app",
            "Restart app"
        )
    )

    /**
     * Each toggle uses its PrefKey id as the row key, so the handler can write the new value back
     * to the same preference it was read from.
     */
    private fun getLoggingOptions() = listOfNotNull(
        OptionWrapper.Title("Logging"),
        OptionWrapper.SingleOption(
            PrefKey.DISPLAY_RESOURCES_INFO.id,
            "Display resources info",
            isChecked = preferences.isDisplayResourcesInfo
        ),
        OptionWrapper.SingleOption(
            PrefKey.DISPLAY_MEMORY_DETAILS.id,
            "Display memory details",
            isChecked = preferences.isDisplayMemoryDetails
        ),
        OptionWrapper.SingleOption(
            PrefKey.DEBUG_DISPLAY_VIDEO_INFO.id,
            "Display stream info",
            isChecked = preferences.debugDisplayVideoInfo
        ),
        OptionWrapper.SingleOption(
            PrefKey.DEBUG_LOGS.id,
            "Debug logs",
            isChecked = preferences.debugLogs
        ),
        OptionWrapper.SingleOption(
            PrefKey.PLAYER_LOGGING.id,
            "Player logging",
            isChecked = preferences.debugPlayerLogging
        )
    )

    /**
     * A missing port is shown as an empty field: a null proxyPort becomes null through
     * ?.toString() and then "" through orEmpty().
     */
    private fun getProxyOptions() = listOf(
        OptionWrapper.Title("MITM Proxy"),
        OptionWrapper.Input(
            PrefKey.PROXY_HOST.id,
            "Proxy host / IP",
            value = preferences.proxyHost.orEmpty()
        ),
        OptionWrapper.Input(
            PrefKey.PROXY_PORT.id,
            "Proxy port (default is 8080)",
            value = preferences.proxyPort?.toString().orEmpty(),
            inputType = OptionWrapper.Input.InputType.NUMBER
        )
    )

    /**
     * The start count is shown as text in a NUMBER input and parsed back in refreshSingleOptions;
     * the two buttons here have no stored state and only trigger writes.
     */
    private fun getRatingDialogOptions() = listOf(
        OptionWrapper.Title("Rating dialog"),
        OptionWrapper.Input(
            PrefKey.START_COUNT.id,
            "Start count",
            value = preferences.startCount.toString(),
            inputType = OptionWrapper.Input.InputType.NUMBER
        ),
        OptionWrapper.Button(
            "debug_reset_app_start_count",
            "Reset app start count"
        ),
        OptionWrapper.SingleOption(
            PrefKey.NEVER_RATE.id,
            "Don't display rate dialog",
            isChecked = preferences.isNeverRate
        ),
        OptionWrapper.Button(
            "show_rate_dialog_next_start",
            "Show rate dialog on next app start"
        )
    )

    /**
     * These toggles have no PrefKey; their checked state is read live from netInfoProvider and
     * mobileDataTimer on every rebuild.
     */
    private fun getMobileDataOptions() = listOf(
        OptionWrapper.Title("Mobile data"),
        OptionWrapper.SingleOption(
            "debug_simulate_mobile_data",
            "Simulate mobile data",
            netInfoProvider.isFakeOnMobileDataActive
        ),
        OptionWrapper.SingleOption(
            "debug_set_mobile_data_warning_interval",
            "Set mobile data warning interval to 10s",
            mobileDataTimer.isIntervalSet
        )
    )

    /**
     * The buttons clear the injected cacheDir and httpCacheDir directory trees respectively.
     */
    private fun getCacheOptions() = listOf(
        OptionWrapper.Title("Cache"),
        OptionWrapper.Button(
            "debug_delete_cache",
            "Delete cache"
        ),
        OptionWrapper.Button(
            "debug_delete_http_cache",
            "Delete HTTP cache"
        )
    )

    private fun getDrmOptions() = listOf(
        OptionWrapper.Title("DRM"),
        OptionWrapper.Button(
            "debug_register_to_drm",
            "Register to DRM"
        ),
        OptionWrapper.Button(
            "debug_unregister_from_drm",
            "Unregister from DRM"
        )
    )

    /**
     * The row carries confirmationNeeded = true, unlike the logging toggles.
     */
    private fun getPersonigoOptions() = listOf(
        OptionWrapper.Title("Personigo"),
        OptionWrapper.SingleOption(
            PrefKey.DISPLAY_PERSONIGO_IDS.id,
            "Personigo IDs visibility",
            isChecked = preferences.displayPersonigoIds,
            confirmationNeeded = true
        )
    )

    /**
     * Numeric collector settings are shown with toString and only written back when the edited
     * text parses as an Int.
     */
    private fun getCollectorOptions() = listOf(
        OptionWrapper.Title("Collector"),
        OptionWrapper.SingleOption(
            PrefKey.DEBUG_COLLECTOR_SEND_IMMEDIATELY.id,
            "Send collector events immediately",
            isChecked = preferences.debugCollectorSendImmediately,
            confirmationNeeded = true
        ),
        OptionWrapper.Input(
            PrefKey.DEBUG_COLLECTOR_HTTPS_URL.id,
            "Collector HTTPS URL",
            value = preferences.debugCollectorHttpsUrl
        ),
        OptionWrapper.Input(
            PrefKey.DEBUG_COLLECTOR_REPORT_PERIOD_S.id,
            "Collector report period (s)",
            value = preferences.debugCollectorReportPeriodS.toString(),
            inputType = OptionWrapper.Input.InputType.NUMBER
        ),
        OptionWrapper.Input(
            PrefKey.DEBUG_COLLECTOR_PLAYBACK_TIMEOUT_PERIOD_S.id,
            "Collector playback timeout (s)",
            value = preferences.debugCollectorPlaybackTimeoutPeriodS.toString(),
            inputType = OptionWrapper.Input.InputType.NUMBER
        )
    )

    /**
     * Applies one row change by key, then always rebuilds the list, even for buttons and for keys
     * that match no branch.
     */
    override fun refreshSingleOptions(key: String, value: Any?) {
        // checkedValue is true only for a Boolean true. For example, the String "true" or a null
        // value both give false.
        val checkedValue = value as? Boolean == true
        // stringValue is null whenever the value is not a String, such as a Boolean from a toggle.
        val stringValue = value as? String
        when (key) {
            "debug_restart_app" -> {
                restartWrapper.restart()
            }
            PrefKey.DISPLAY_RESOURCES_INFO.id -> {
                preferences.isDisplayResourcesInfo = checkedValue
            }
            PrefKey.DISPLAY_MEMORY_DETAILS.id -> {
                preferences.isDisplayMemoryDetails = checkedValue
            }
            PrefKey.DEBUG_DISPLAY_VIDEO_INFO.id -> {
                preferences.debugDisplayVideoInfo = checkedValue
            }
            PrefKey.DEBUG_LOGS.id -> {
                preferences.debugLogs = checkedValue
            }
            PrefKey.PLAYER_LOGGING.id -> {
                preferences.debugPlayerLogging = checkedValue
            }
            PrefKey.PROXY_HOST.id -> {
                preferences.proxyHost = stringValue.orEmpty()
            }
            PrefKey.PROXY_PORT.id -> {
                // Unlike the start count, an unparsable or empty port clears the stored port. For
                // example, "80a" gives toIntOrNull() = null, so proxyPort becomes null.
                preferences.proxyPort = stringValue?.toIntOrNull()
            }
            PrefKey.START_COUNT.id -> {
                // Invalid text leaves the old count in place. For example, "12a" writes nothing,
                // and the reload at the end shows the previous value again.
                stringValue?.toIntOrNull()?.let { preferences.startCount = it }
            }
            "debug_reset_app_start_count" -> {
                preferences.startCount = 0
                showDoneMessage()
            }
            PrefKey.NEVER_RATE.id -> {
                preferences.isNeverRate = checkedValue
            }
            "show_rate_dialog_next_start" -> {
                // Writes a start count of 9 and clears the never-rate flag; both new values appear
                // in the rebuilt list.
                preferences.startCount = 9
                preferences.isNeverRate = false

                showDoneMessage()
            }
            "debug_simulate_mobile_data" -> {
                // The fake mobile-data state follows the toggle, so unchecking it passes false.
                netInfoProvider.setOnMobileData(checkedValue)
            }
            "debug_set_mobile_data_warning_interval" -> {
                // checkedValue is ignored here: toggling this row either on or off calls
                // setInterval.
                mobileDataTimer.setInterval()
            }
            "debug_delete_cache" -> {
                // The directory is deleted synchronously inside this call, before the done message
                // is shown.
                GeneralUtil.deleteDirectoryTree(cacheDir)
                showDoneMessage()
            }
            "debug_delete_http_cache" -> {
                GeneralUtil.deleteDirectoryTree(httpCacheDir)
                showDoneMessage()
            }
            "debug_register_to_drm" -> {
                // registerToDrm only launches a coroutine and returns, so the loadOptions call
                // below runs before the request finishes.
                registerToDrm()
            }
            "debug_unregister_from_drm" -> {
                unregisterFromDrm()
            }
            PrefKey.DISPLAY_PERSONIGO_IDS.id -> {
                preferences.displayPersonigoIds = checkedValue
            }
            PrefKey.DEBUG_COLLECTOR_SEND_IMMEDIATELY.id -> {
                preferences.debugCollectorSendImmediately = checkedValue
            }
            PrefKey.DEBUG_COLLECTOR_HTTPS_URL.id -> {
                // An empty or non-String value stores an empty URL rather than keeping the old
                // one.
                preferences.debugCollectorHttpsUrl = stringValue.orEmpty()
            }
            PrefKey.DEBUG_COLLECTOR_REPORT_PERIOD_S.id -> {
                stringValue?.toIntOrNull()?.let { preferences.debugCollectorReportPeriodS = it }
            }
            PrefKey.DEBUG_COLLECTOR_PLAYBACK_TIMEOUT_PERIOD_S.id -> {
                stringValue?.toIntOrNull()?.let { preferences.debugCollectorPlaybackTimeoutPeriodS = it }
            }
        }
        // Rebuilding after every change keeps all rows in sync, including toggles backed by
        // netInfoProvider or mobileDataTimer rather than preferences.
        loadOptions()
    }

    /**
     * Applies the change, waits 1000 ms, then restarts the app. If viewModelScope is cancelled
     * during the delay, the restart never happens.
     */
    fun refreshSingleOptionsRestart(key: String, value: Any?) {
        viewModelScope.launch {
            refreshSingleOptions(key, value)
            delay(1000)
            restartWrapper.restart()
        }
    }

    /**
     * Sends the translated DONE text as a one-off message through the inherited messageEvent.
     */
    private fun showDoneMessage() = messageEvent.call(stringProvider.tr(Translation.DONE))

    /**
     * Shows the throwable's own message when it has one, and falls back to the translated ERROR
     * text when it is null.
     */
    private fun showErrorMessage(message: String?) =
        messageEvent.call(message ?: stringProvider.tr(Translation.ERROR))

    /**
     * Sends a DRM registration with the "widevine" argument. Any failure from awaitIO is both
     * shown to the user and logged through Timber.
     */
    private fun registerToDrm() {
        viewModelScope.launch {
            try {
                userRepository.registerForDrmDebug("widevine").awaitIO()
                showDoneMessage()
            } catch (throwable: Throwable) {
                showErrorMessage(throwable.message)
                Timber.e(throwable)
            }
        }
    }

    /**
     * Mirrors registerToDrm for unregistering: success shows the done message, and any thrown
     * error is shown and logged.
     */
    private fun unregisterFromDrm() {
        viewModelScope.launch {
            try {
                userRepository.unregisterFromDrmDebug().awaitIO()
                showDoneMessage()
            } catch (throwable: Throwable) {
                showErrorMessage(throwable.message)
                Timber.e(throwable)
            }
        }
    }

    /**
     * Navigation is requested through the shared MainRxBus go-back event rather than handled by
     * this ViewModel.
     */
    fun onBackPressed() {
        mainRxBus.goBackEvent.post()
    }
}

/**
 * Each constant holds the same string as one of the literal keys used in the builder methods and
 * in refreshSingleOptions.
 */
private const val DELETE_CACHE = "debug_delete_cache"
private const val DELETE_HTTP_CACHE = "debug_delete_http_cache"
private const val REGISTER_TO_DRM = "debug_register_to_drm"
private const val RESET_APP_START_COUNT = "debug_reset_app_start_count"
private const val SIMULATE_MOBILE_DATA = "debug_simulate_mobile_data"
private const val MOBILE_DATA_INTERVAL_WARNING = "debug_set_mobile_data_warning_interval"
private const val RESTART_APP_ID = "debug_restart_app"
private const val SHOW_RATE_DIALOG_NEXT_START = "show_rate_dialog_next_start"
private const val UNREGISTER_FROM_DRM = "debug_unregister_from_drm"
