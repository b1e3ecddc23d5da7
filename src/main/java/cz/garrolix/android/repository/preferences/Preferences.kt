package cz.garrolix.android.repository.preferences

import android.content.SharedPreferences
import cz.garrolix.android.common.BuildConfig
import cz.garrolix.android.common.di.ProxyData
import cz.garrolix.android.common.extensions.isNotNullOrBlank
import cz.garrolix.android.common.util.MiscUtils
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Named
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Seconds, matching the _S suffix of the matching keys.
 */
private const val PREFERENCE_DEBUG_COLLECTOR_PLAYBACK_TIMEOUT_PERIOD_S = 60

private const val PREFERENCE_DEBUG_COLLECTOR_REPORT_PERIOD_S = 60
private const val DEFAULT_PROXY_PORT = 8080

/**
 * Values stored under ORIENTATION; they are saved on disk, so existing numbers must not be
 * reassigned.
 */
const val SCREEN_ORIENTATION_SYSTEM = 0
const val SCREEN_ORIENTATION_SENSOR = 1
const val SCREEN_ORIENTATION_LANDSCAPE = 2
const val SCREEN_ORIENTATION_PORTRAIT = 3

/**
 * Quality defaults are strings because these preferences are stored as text.
 */
const val MOBILE_DATA_QUALITY_DEFAULT = "10"
const val MOBILE_WIFI_QUALITY_DEFAULT = "40"
const val MOBILE_CHROMECAST_QUALITY_DEFAULT = "40"
const val TV_STREAM_QUALITY_DEFAULT = "10000"

const val VIDEO_FORMAT_DEFAULT = "HEVC"

/**
 * Contains properties that are stored in SharedPreferences.
 * Most are accessed with custom Preferences properties.
 *
 * Some are more complicated to access and thus have dedicated code in this class. At least when those
 * pref variables need special API that makes the code which manipulates them more readable or end
 * user value is different than what's stored (which might be caused by default value implementation)
 */
@Reusable
class Preferences @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    @Named("isMobile") private val isMobile: Boolean,
    /**
     * If PiP (picture in picture) player is enabled by default at the beginning / when the preference
     * hasn't been explicitely set by the user
     */
    @Named("pref_pip_default") private val prefPipDefault: Boolean,
    /**
     * Default for how the system should handle screen orientation. Stored as a String.
     */
    @Named("pref_screen_orientation_default") private val prefScreenOrientationDefault: String,
    /**
     * Whether animations should be disabled when the app starts for the first time.
     */
    @Named("disableAnimationsByDefault") private val prefDisableAnimationsByDefault: Boolean,
    @Named("buildApiUnit") private val buildApiUnit: String,
    @Named("buildApiUrl") private val buildApiUrl: String
) : BasePreferences(sharedPreferences) {

    // region basic

    /**
     * Api unit - first part of the API url.
     *
     * Internal variable - access via apiUnit / customApiUnit instead.
     */
    private var customApiUnitInternal: String? by NullableStringProperty(
        key = PrefKey.API_UNIT
    )

    /**
     * Custom api url, null when not set.
     */
    var customApiUrl: String? by NullableStringProperty(
        key = if (isMobile) PrefKey.API_URL_MOBILE else PrefKey.API_URL_TV
    )

    /**
     * This always uses the TV key, even on mobile, while customApiUrl switches keys. On TV both
     * properties read the same entry.
     */
    private var apiUrlInternal: String? by NullableStringProperty(
        key = PrefKey.API_URL_TV,
        defaultValue = buildApiUrl
    )

    /**
     * App language which is applied for the UI. "default" value means default system value is used.
     */
    var appLang: String by StringProperty(
        key = if (isMobile) PrefKey.APP_LANG_MOBILE else PrefKey.APP_LANG_TV,
        defaultValue = "default"
    )

    /**
     * This reads the same key as appLang but without a default, so an unset language reads as null
     * rather than "default".
     */
    private var _appLangNullable: String? by NullableStringProperty(
        key = if (isMobile) PrefKey.APP_LANG_MOBILE else PrefKey.APP_LANG_TV
    )

    /**
     * Null when no profile has been remembered yet.
     */
    var lastProfileId: Long? by NullableLongProperty(
        key = PrefKey.LAST_PROFILE_ID
    )

    // internal - access via audioLang instead
    private var audioLangInternal: String by StringProperty(
        key = PrefKey.AUDIO_LANGUAGE,
        defaultValue = "default" // default means 'use appLang'
    )

    /**
     * Determines whether channels list will show a grid or list view.
     */
    var prefGrid: Boolean by BooleanProperty(
        key = PrefKey.CHANNELS_GRID,
        defaultValue = !isMobile
    )

    /**
     * A null default means the key is absent until first playback.
     */
    var lastPlayedChannelId: String? by NullableStringProperty(
        key = PrefKey.LAST_PLAYED_CHANNEL_ID,
        defaultValue = null
    )

    /**
     * Counts app starts. 0 means the app has never been started.
     */
    var startCount: Int by IntProperty(
        key = PrefKey.START_COUNT,
        defaultValue = 0
    )

    var isNeverRate: Boolean by BooleanProperty(
        key = PrefKey.NEVER_RATE,
        defaultValue = false
    )

    /**
     * The default is true, so a fresh install performs one full EPG purge before this is cleared.
     */
    var epgNeedsFullPurge: Boolean by BooleanProperty(
        key = PrefKey.EPG_NEEDS_FULL_PURGE,
        defaultValue = true
    )

    var calendarHintDisplayCount: Int by IntProperty(
        key = PrefKey.CALENDAR_HINT_DISPLAY_COUNT,
        defaultValue = 0
    )

    /**
     * The default comes from the injected flag, so it can differ per build.
     */
    var disableAnimations: Boolean by BooleanProperty(
        key = PrefKey.DISABLE_ANIMATIONS,
        defaultValue = prefDisableAnimationsByDefault
    )

    /**
     * Whether PiP (picture in picture) player is enabled.
     */
    var isPipEnabled: Boolean by BooleanProperty(
        key = PrefKey.PIP,
        defaultValue = prefPipDefault
    )

    var isPlaybackOnWifiOnly: Boolean by BooleanProperty(
        key = PrefKey.WIFI_ONLY,
        defaultValue = false
    )

    var isMobileDataWarnings: Boolean by BooleanProperty(
        key = PrefKey.MOBILE_DATA_WARNINGS,
        defaultValue = false
    )

    /**
     * How should system handle screen orientation. Value is stored as a String, because
     * Preferences are not able to store Int values.
     */
    var screenOrientation: String by StringProperty(
        key = PrefKey.ORIENTATION,
        defaultValue = prefScreenOrientationDefault
    )

    /**
     * Stream quality preferences, stored as Strings.
     */
    var tvStreamQuality: String by StringProperty(
        key = PrefKey.TV_STREAM_QUALITY,
        defaultValue = "10000"
    )
    /**
     * The default quality values are opaque strings that the settings UI interprets.
     */
    var wifiStreamQuality: String by StringProperty(
        key = PrefKey.WIFI_STREAM_QUALITIES,
        defaultValue = "40"
    )
    var mobileDataStreamQuality: String by StringProperty(
        key = PrefKey.MOBILE_DATA_STREAM_QUALITIES,
        defaultValue = "10"
    )
    var chromecastStreamQuality: String by StringProperty(
        key = PrefKey.CHROMECAST_STREAM_QUALITIES,
        defaultValue = "40"
    )

    /**
     * The stored string is parsed with toLong when autostopPlaybackHours is read. Both null and
     * the literal "null" mean no autostop, and any other non-numeric text throws. For example, the
     * default "4" becomes Duration.standardHours(4).
     */
    var autostopPlaybackHoursString: String? by NullableStringProperty(
        key = PrefKey.AUTOSTOP_PLAYBACK,
        defaultValue = "4"
    )

    /**
     * Whether the experimental channel list mode is enabled.
     */
    var experimentalChannelListEnabled: Boolean by BooleanProperty(
        key = PrefKey.EXPERIMENTAL_CHANNEL_LIST,
        defaultValue = false
    )

    /**
     * Mobile and TV keep separate keys, so each remembers its own choice.
     */
    var showUnavailableChannels: Boolean by BooleanProperty(
        key = if (isMobile) PrefKey.SHOW_UNAVAILABLE_CHANNELS_MOBILE else PrefKey.SHOW_UNAVAILABLE_CHANNELS_TV,
        defaultValue = true
    )

    /**
     * Subtitles options
     * Saved as String resource index
     */
    var subtitlesColor: String by StringProperty(
        key = PrefKey.SUBTITLES_COLOR,
        defaultValue = "1" // 2nd item (index 1)
    )
    /**
     * This is an index into the string resource list, stored as a string.
     */
    var subtitlesTextSize: String by StringProperty(
        key = PrefKey.SUBTITLES_TEXT_SIZE,
        defaultValue = "1" // 2nd item (index 1)
    )
    var subtitlesBackgroundColor: String by StringProperty(
        key = PrefKey.SUBTITLES_BACKGROUND_COLOR,
        defaultValue = "1" // 2nd item (index 1)
    )
    var subtitlesPosition: String by StringProperty(
        key = PrefKey.SUBTITLES_POSITION,
        defaultValue = "3" // 4th item (index 3)
    )

    /**
     * Which subtitle track is selected for playback.
     *
     * Null means no track is selected.
     */
    var selectedSubtitleTrack: String? by NullableStringProperty(
        key = PrefKey.SELECTED_SUBTITLE_TRACK,
        defaultValue = null
    )

    // endregion

    // region debug

    var isDebugModeEnabled: Boolean by BooleanProperty(
        key = PrefKey.DEBUG_MODE_ENABLED,
        defaultValue = false
    )

    /**
     * The debug flags below all default to false and stay off until set.
     */
    var debugLcn: Boolean by BooleanProperty(PrefKey.LCN, false)
    var debugEnableAlertsFeature: Boolean by BooleanProperty(PrefKey.DEBUG_ENABLE_ALERTS_FEAT, false)
    var debugAutostopPlayback: Boolean by BooleanProperty(PrefKey.DEBUG_AUTOSTOP_PLAYBACK, false)
    /**
     * An empty string means no collector url is configured.
     */
    var debugCollectorHttpsUrl: String by StringProperty(PrefKey.DEBUG_COLLECTOR_HTTPS_URL, "")
    var displayPersonigoIds: Boolean by BooleanProperty(PrefKey.DISPLAY_PERSONIGO_IDS, false)

    var debugLogs: Boolean by BooleanProperty(PrefKey.DEBUG_LOGS, false)

    var showListOptionChannelList: Boolean by BooleanProperty(PrefKey.SHOW_LIST_OPTION_CHANNEL_LIST, false)

    /**
     * Disable the autohide timer for player ui.
     */
    var disablePlayerUiAutohide: Boolean by BooleanProperty(PrefKey.DISABLE_PLAYER_UI_AUTOHIDE, false)

    var disableContinueWatchingAutoplay: Boolean by BooleanProperty(PrefKey.DEBUG_DISABLE_CW_AUTOPLAY, false)
    var debugCollectorSendImmediately: Boolean by BooleanProperty(PrefKey.DEBUG_COLLECTOR_SEND_IMMEDIATELY, false)
    var debugPlayerLogging: Boolean by BooleanProperty(PrefKey.PLAYER_LOGGING, false)
    var debugAlwaysDisplayEpgHints: Boolean by BooleanProperty(PrefKey.DEBUG_ALWAYS_DISPLAY_EPG_HINTS, false)
    var debugDisplayVideoInfo: Boolean by BooleanProperty(PrefKey.DEBUG_DISPLAY_VIDEO_INFO, false)

    /**
     * Free seek duration in seconds, null when not set.
     */
    var freeSeekDurationSeconds: Int? by NullableIntBackedByStringProperty(
        key = PrefKey.FREE_SEEK_DURATION
    )

    /**
     * Whether non-skippable ads should be highlighted.
     */
    var highlightNonSkippableAds by BooleanProperty(
        key = PrefKey.HIGHLIGHT_NON_SKIPPABLE_ADS,
        defaultValue = false
    )

    /**
     * Custom ad definition overriding the ad data, null when not set.
     */
    var customAdDefinition by NullableStringProperty(
        key = PrefKey.CUSTOM_AD_DEFINITION,
        defaultValue = null
    )

    /**
     * How many (parts of) ads are non-skippable in the custom ad definition.
     */
    var customNonSkippableAdCount by NullableIntBackedByStringProperty(
        key = PrefKey.CUSTOM_AD_DEFINITION_NON_SKIPPABLE_COUNT
    )

    /**
     * How many (parts of) ads are skippable in the custom ad definition.
     */
    var customSkippableAdCount by NullableIntBackedByStringProperty(
        key = PrefKey.CUSTOM_AD_DEFINITION_SKIPPABLE_COUNT
    )

    /**
     * Allows to override pin expiration time. Variable is expressed in seconds.
     */
    var pinExpirationS: Int? by NullableIntProperty(PrefKey.DEBUG_PIN_EXPIRATION_S)

    /**
     * Debug menu animation duration in milliseconds.
     */
    var debugMenuAnimationDurationMs by NullableIntBackedByStringProperty(
        key = PrefKey.MENU_ANIM_DURATION_MS
    )

    /** Web pairing delay in seconds. */
    var webPairingDelayS: Int? by NullableIntProperty(PrefKey.DEBUG_WEB_PAIRING_DELAY_S)

    // endregion

    // region configurable externally

    var lastUpdateCheckDateTime: DateTime? by DateTimeProperty2(
        key = PrefKey.LAST_APP_UPDATE_CHECK_TIME
    )

    /**
     * App update check interval in minutes, measured from lastUpdateCheckDateTime.
     */
    var appUpdateCheckIntervalMinutes by NullableIntBackedByStringProperty(
        key = PrefKey.APP_UPDATE_CHECK_INTERVAL_MINUTES
    )

    /** Whether currently loaded resources info is displayed */
    var isDisplayResourcesInfo by BooleanProperty(PrefKey.DISPLAY_RESOURCES_INFO, false)

    /** Whether memory details are displayed */
    var isDisplayMemoryDetails by BooleanProperty(PrefKey.DISPLAY_MEMORY_DETAILS, false)

    var proxyHost: String? by NullableStringProperty(PrefKey.PROXY_HOST, null)
    /**
     * The port is stored as a string and read as a nullable Int.
     */
    var proxyPort: Int? by NullableIntBackedByStringProperty(PrefKey.PROXY_PORT)

    /**
     * The period is in seconds; the default 60 means one report per minute.
     */
    var debugCollectorReportPeriodS: Int by IntProperty(
        key = PrefKey.DEBUG_COLLECTOR_REPORT_PERIOD_S,
        defaultValue = PREFERENCE_DEBUG_COLLECTOR_REPORT_PERIOD_S
    )

    var debugCollectorPlaybackTimeoutPeriodS: Int by IntProperty(
        key = PrefKey.DEBUG_COLLECTOR_PLAYBACK_TIMEOUT_PERIOD_S,
        defaultValue = PREFERENCE_DEBUG_COLLECTOR_PLAYBACK_TIMEOUT_PERIOD_S
    )

    // endregion

    // region internal & variables not intended to be used externally

    var lastH265: String? by NullableStringProperty(
        key = PrefKey.LAST_H265,
        defaultValue = null
    )

    /**
     * Used to detect whether last language flag has altered while user was logged out.
     */
    var lastAppLangFlag: String by StringProperty(
        key = PrefKey.LAST_LANGUAGE_FLAG,
        // warning: don't change default value since it affects detection of language change
        defaultValue = "default"
    )

    /**
     * User-defined property for choosing whether recordings should be provided in HEVC format or in
     * an AVC-only variant.
     */
    var videoFormat: String by StringProperty(
        key = PrefKey.VIDEO_FORMAT,
        defaultValue = "HEVC"
    )

    /**
     * Null until an orientation has been recorded.
     */
    var lastOrientation: String? by NullableStringProperty(
        key = PrefKey.LAST_ORIENTATION,
        defaultValue = null
    )

    var isH265Enabled by BooleanProperty(PrefKey.H265, false)

    /**
     * Whether remote buttons help screen has been displayed.
     */
    var remoteButtonsHelpScreenDisplayed: Boolean by BooleanProperty(PrefKey.REMOTE_BUTTONS_HELP_SCREEN_DISPLAYED, false)

    /**
     * True until explicitly cleared, and true again after resetPreferences.
     */
    var isFirstStart: Boolean by BooleanProperty(PrefKey.FIRST_START, true)

    var horizontalOrientation: Boolean by BooleanProperty(PrefKey.DISPLAY_HORIZONTAL, false)

    /////////////////////////////////////////////////////////////////////
    /// requisition STUFF

    var reqInitData: String? by NullableStringProperty(
        key = PrefKey.REQ_INIT_DATA,
        defaultValue = null
    )

    /**
     * Mobile and TV keep separate keys for this flag.
     */
    var noSupportDisplayedFlag by BooleanProperty(
        key = if (isMobile) PrefKey.NO_SUPPORT_DIALOG_FLAG_MOBILE else PrefKey.NO_SUPPORT_DIALOG_FLAG_TV,
        defaultValue = false
    )
    // /// requisition STUFF
    /////////////////////////////////////////////////////////////////////

    // endregion

    // region dynamic properties

    /**
     * Api unit. Custom api unit is used only when a custom api url is set as well.
     */
    val apiUnit: String
        get() {
            val manual = customApiUnitInternal

            // The stored unit is used only when both a custom url and a custom unit are present. A
            // unit left over without a url falls back to buildApiUnit.
            return if (customApiUrl == null || manual == null) buildApiUnit else manual
        }

    /**
     * Custom api unit. Blank values and the build api unit are stored as null.
     */
    var customApiUnit: String?
        get() = customApiUnitInternal
        set(value) {
            // A unit equal to buildApiUnit is stored as null, so apiUnit keeps following the build
            // value.
            customApiUnitInternal = if (value.isNullOrBlank() || value == buildApiUnit) null else value
        }

    /**
     * Api url. Defaults to buildApiUrl.
     */
    var apiUrl: String?
        get() = this.apiUrlInternal
        set(value) {
            // The url is written first, so a null value removes the url and then the unit, leaving
            // no orphaned custom unit.
            this.apiUrlInternal = value

            // if value is set to null, clear the custom api unit value as well
            if (value == null) customApiUnitInternal = null
        }

    /**
     * Whether custom api url is set / is being used.
     */
    val hasCustomApiUrl get() = sharedPreferences.contains(
        if (isMobile) PrefKey.API_URL_MOBILE.id else PrefKey.API_URL_TV.id
    )

    /**
     * Like 'appLang' except it can return null which indicates that the 'default' value is set.
     */
    val appLangNullable: String?
        get() = _appLangNullable.takeIf { it != "default" }

    /**
     * App audio language. "default" means app language will be used instead.
     */
    var audioLang: String
        set(value) { audioLangInternal = value }
        get() = if (audioLangInternal == "default") appLang else audioLangInternal

    /**
     * Proxy data (host & port). Returns null if there is no host.
     */
    val proxyData: ProxyData? get() {
        // A blank stored host falls back to BuildConfig.PROXY_HOST, so clearing the field in
        // settings restores the build proxy instead of disabling it.
        val host = proxyHost.takeIf { it.isNotNullOrBlank } ?: BuildConfig.PROXY_HOST
        // Port precedence is stored port, then the build port string if it parses as an Int, then
        // 8080. A non-numeric build port also ends at 8080.
        val port = proxyPort ?: BuildConfig.PROXY_PORT_STR?.toIntOrNull() ?: DEFAULT_PROXY_PORT

        // A port is always resolved, so only the host decides whether proxy data exists at all.
        return if (!host.isNullOrBlank()) ProxyData(host, port) else null
    }

    /**
     * Number of hours after the playback started (live) after which app will block the playback.
     */
    private val autostopPlaybackHours: Long? get() =
        autostopPlaybackHoursString.takeIf { it != null && it != "null" }?.toLong()

    /** Duration after the live playback should be stopped with autostop error overlay. */
    private val autostopPlaybackDurationRelease: Duration? get() =
        autostopPlaybackHours?.let { Duration.standardHours(it) }

    /**
     * Duration after the live playback should be stopped with autostop error overlay.
     * Debug settings (debugAutostopPlayback) can lower the duration from release / standard values.
     */
    val autostopPlaybackDuration: Duration? get() =
        if (debugAutostopPlayback) Duration.standardSeconds(10) else autostopPlaybackDurationRelease

    /**
     * 3 character ISO-639 language code
     */
    val apiLangCode get() = when (appLang) {
        "default" -> MiscUtils.systemLanguageIso639
        else -> appLang
    }

    /**
     * Key of the '{prefix}_{id}' format support values.
     */
    private fun generateFormatSupportedKey(id: String) = PrefKey.FORMAT_SUPPORTED_PREFIX.id + "_" + id

    /**
     * Return 'supported' preference for given formatId. If the value was not found, then returns null.
     */
    fun isFormatSupported(formatId: String): Boolean? {
        val key = generateFormatSupportedKey(formatId)
        // contains() is checked first so a format never probed reads as null; the false passed to
        // getBoolean is only a fallback and is never returned for a missing key.
        return if (sharedPreferences.contains(key)) sharedPreferences.getBoolean(key, false) else null
    }

    /**
     * Remember 'supported' preference value for given formatId.
     */
    fun setFormatSupported(formatId: String, supported: Boolean) {
        sharedPreferences.edit()
                .putBoolean(generateFormatSupportedKey(formatId), supported)
                .commit()
    }

// endregion

    /**
     * Can be called when user wants to reset its app to initial / default state without logging out.
     */
    fun resetPreferences() {
        // Both branches keep the custom api url across the clear. The mobile branch restores it
        // through customApiUrl, the TV branch through apiUrl, which writes the TV key and clears
        // the custom unit when null.
        when {
            isMobile -> {
                val customApiUrl = this.customApiUrl // memorize current value to restore it after .clear()
                // commit() writes synchronously, so the restore below cannot race with the pending
                // clear.
                sharedPreferences.edit().clear().commit()
                customApiUrl?.let { this.customApiUrl = customApiUrl }
            }
            else -> {
                val customApiUrl = this.customApiUrl // memorize current value to restore it after .clear()
                val reqInitData = this.reqInitData // memorize current value to restore it after .clear()
                // apply() is asynchronous, but the in-memory map is cleared immediately, so the
                // values written below survive.
                sharedPreferences.edit().clear().apply()
                customApiUrl?.let { this.apiUrl = customApiUrl }
                // This is assigned even when null, which keeps the entry absent.
                this.reqInitData = reqInitData
                // Writing "default" explicitly makes the key exist after the clear, unlike the
                // mobile branch.
                this.appLang = "default"
            }
        }
    }

}
