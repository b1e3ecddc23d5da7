/*
 * Starts Sentry for Android with a filter that drops events caused by cancellation. It also copies
 * app preference values into the current scope as contexts, so reports show how the app was set
 * up. setParams takes a snapshot, so later preference changes appear only after it is called
 * again.
 */
package cz.garrolix.android.util

import android.content.Context
import cz.garrolix.android.repository.preferences.Preferences
import io.sentry.Sentry
import io.sentry.SentryOptions.BeforeSendCallback
import io.sentry.android.core.SentryAndroid
import java.util.concurrent.CancellationException

private const val PREFERENCES_CATEGORY = "preferences"

object SentryUtil {

    fun set(context: Context) {
        SentryAndroid.init(context) {
            // Returning null discards the event. Only the top-level throwable is checked, so a
            // cancellation wrapped as another exception's cause is still sent. Kotlin coroutine
            // cancellation is covered, because its CancellationException is this Java class.
            it.beforeSend = BeforeSendCallback { event, _ ->
                if (event.throwable is CancellationException) null else event
            }
        }
    }

    fun setParams(preferences: Preferences) {
        with(preferences) {
            Sentry.configureScope { scope ->
                scope.setContexts("$PREFERENCES_CATEGORY: customization", "examplebrand")
                scope.setContexts("$PREFERENCES_CATEGORY: api url", "https://api.examplebrand.example/")
                // Null custom values are stored as empty strings, so the key is always present in
                // the report.
                scope.setContexts("$PREFERENCES_CATEGORY: custom api url", customApiUrl ?: "")
                scope.setContexts("$PREFERENCES_CATEGORY: api unit", "default")
                scope.setContexts("$PREFERENCES_CATEGORY: custom api unit", customApiUnit ?: "")
                // The remaining values are read from the Preferences receiver brought in by with.
                scope.setContexts("$PREFERENCES_CATEGORY: app language", appLang)
                scope.setContexts("$PREFERENCES_CATEGORY: audio language", audioLang)
                scope.setContexts(
                    "$PREFERENCES_CATEGORY: show locked channels",
                    showUnavailableChannels
                )
                scope.setContexts(
                    "$PREFERENCES_CATEGORY: epg full purge needed",
                    epgNeedsFullPurge
                )
                scope.setContexts(
                    "$PREFERENCES_CATEGORY: wifi stream quality",
                    wifiStreamQuality
                )
                scope.setContexts(
                    "$PREFERENCES_CATEGORY: mobile data stream quality",
                    mobileDataStreamQuality
                )
                scope.setContexts(
                    "$PREFERENCES_CATEGORY: chromecast stream quality",
                    chromecastStreamQuality
                )
                scope.setContexts(
                    "$PREFERENCES_CATEGORY: playback on wifi only",
                    isPlaybackOnWifiOnly
                )
                scope.setContexts(
                    "$PREFERENCES_CATEGORY: is debug mode enabled",
                    isDebugModeEnabled
                )
                scope.setContexts("$PREFERENCES_CATEGORY: h265 enabled", isH265Enabled)
                // As with the custom api fields, a missing last H265 status shows up as an empty
                // string.
                scope.setContexts("$PREFERENCES_CATEGORY: last h265 status", lastH265 ?: "")
                scope.setContexts(
                    "$PREFERENCES_CATEGORY: mobile data warnings",
                    isMobileDataWarnings
                )
                scope.setContexts("$PREFERENCES_CATEGORY: pip enabled", isPipEnabled)
            }
        }
    }
}
