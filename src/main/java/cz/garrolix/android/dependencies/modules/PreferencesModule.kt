/*
 * Dagger module that turns stored preferences, device state and fixed values into named bindings.
 * Several providers read Preferences directly, such as the API URL, unit, log flag, language and
 * proxy. Others combine preferences with the active device type or network state, as the stream
 * quality does. Capabilities are built per device type from CapabilitiesInfoUtil, and the
 * client-ads flag is derived from the "capabilities" binding. The casting status is read on the UI
 * thread, blocking a background caller until it is available.
 */
package cz.garrolix.android.dependencies.modules

import android.os.Looper
import cz.garrolix.android.ChromecastHandler
import cz.garrolix.android.common.di.OkHttpClientConfig
import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.util.MiscUtils
import cz.garrolix.android.constants.BUILD_API_URL
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.util.CapabilitiesInfoUtil
import cz.garrolix.android.util.DeviceTypeUtil
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.androidapi.model.Capabilities
import cz.garrolix.androidapi.model.Capability
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CountDownLatch
import javax.inject.Named

@Module
class PreferencesModule {

    @Provides
    @Named("apiUrl")
    fun provideApiUrl(preferences: Preferences): String {
        // A custom API URL in preferences overrides the build URL; hasCustomApiUrl below tests the
        // same field, so the two bindings agree.
        return preferences.customApiUrl ?: BUILD_API_URL()
    }

    @Provides
    @Named("hasCustomApiUrl")
    fun provideHasCustomApiUrl(preferences: Preferences): Boolean {
        return preferences.customApiUrl != null
    }

    @Provides
    @Named("unit")
    fun provideUnit(preferences: Preferences): String {
        return preferences.apiUnit
    }

    @Provides
    @Named("areLogsEnabled")
    fun provideAreLogsEnabled(preferences: Preferences): Boolean {
        return preferences.debugLogs
    }

    @Provides
    @Named("streamQuality")
    fun provideStreamQuality(
        deviceTypeUtil: DeviceTypeUtil,
        netInfo: NetInfo,
        preferences: Preferences
    ): Int {
        // Chromecast is checked first, so while it is the active device its preference applies
        // even on mobile data. Each preference string is parsed to Int, and a non-numeric value
        // falls back to a fixed default; for example "abc" on mobile data yields 10, and on Wi-Fi
        // yields 40.
        return when {
            deviceTypeUtil.activeDeviceType == DeviceType.CHROMECAST -> preferences.chromecastStreamQuality.toIntOrNull() ?: "40".toInt()
            netInfo.isOnMobileData -> preferences.mobileDataStreamQuality.toIntOrNull() ?: "10".toInt()
            else -> preferences.wifiStreamQuality.toIntOrNull() ?: "40".toInt()
        }
    }

    @Provides
    @Named("capabilities")
    fun provideCapabilities(
        deviceTypeUtil: DeviceTypeUtil,
        capabilitiesInfoUtil: CapabilitiesInfoUtil
    ): Capabilities {
        // Capabilities follow whichever device type is active when this is injected, so the result
        // differs between the main device and Chromecast.
        return Capabilities(capabilitiesInfoUtil.getDeviceCapabilities(deviceTypeUtil.activeDeviceType))
    }

    @Provides
    @Named("supportClientAds")
    fun supportClientAds(@Named("capabilities") capabilities: Capabilities): Boolean {
        // True only when the active device's capabilities contain CLIENT_VAST.
        return capabilities.capabilities.contains(Capability.CLIENT_VAST)
    }

    @Provides
    @Named("mainDeviceCapabilities")
    fun provideMainDeviceCapabilities(
        capabilitiesInfoUtil: CapabilitiesInfoUtil
    ): Capabilities {
        return Capabilities(capabilitiesInfoUtil.getDeviceCapabilities(DeviceType.MAIN))
    }

    @Provides
    @Named("chromecastCapabilities")
    fun provideChromecastCapabilities(
        capabilitiesInfoUtil: CapabilitiesInfoUtil
    ): Capabilities {
        return Capabilities(capabilitiesInfoUtil.getDeviceCapabilities(DeviceType.CHROMECAST))
    }

    @Provides
    @Named("deviceTypeFromUtils")
    fun provideDeviceTypeFromUtils(
        deviceTypeUtil: DeviceTypeUtil
    ): DeviceType {
        return deviceTypeUtil.activeDeviceType
    }

    @Provides
    @Named("isChromecastActive")
    fun provideIsChromecastActive(chromecastHandler: ChromecastHandler): Boolean {
        // On the main thread the status is read directly; posting and then awaiting here would
        // block the very thread the posted task must run on.
        if (Looper.myLooper() == Looper.getMainLooper()) return retrieveCastingStatus(chromecastHandler)

        // Casting status must be read on the UI thread; block until it has been retrieved there
        return runCatching {
            // The latch with count 1 is released once the posted block has stored the result, and
            // a successful await guarantees this thread then sees the write to retVal.
            val signal = CountDownLatch(1)
            var retVal = false

            Rx.postToUI({
                retVal = retrieveCastingStatus(chromecastHandler)
                signal.countDown()
            }, CompositeDisposable())

            // Waits without a timeout; an interruption throws, which runCatching turns into null
            // and so false.
            signal.await()
            retVal
        }.getOrNull() ?: false
    }

    private fun retrieveCastingStatus(chromecastHandler: ChromecastHandler): Boolean =
        chromecastHandler.isCasting


    @Provides
    @Named("languageCode")
    fun provideLanguageCode(preferences: Preferences): String {
        // Falls back to the system ISO 639 language when no app language is set.
        return preferences.appLangNullable ?: MiscUtils.systemLanguageIso639
    }

    @Provides
    fun provideOkHttpClientConfig(
        @Named("hasCustomApiUrl") hasCustomApiUrl: Boolean,
        preferences: Preferences
    ): OkHttpClientConfig {
        // proxyData is read once so the same value is both passed to the config and tested for
        // null.
        val proxyData = preferences.proxyData
        return OkHttpClientConfig(
            proxyData,
            proxyData != null || hasCustomApiUrl
        )
    }

    @Provides
    @Named("prefDebugCollectorSendImmediately")
    fun provideDebugCollectorSendImmediately(preferences: Preferences): Boolean {
        return preferences.debugCollectorSendImmediately
    }

    /**
     * From here on the bindings return fixed values and read no preferences, so changing one
     * changes it at every injection site.
     */
    @Provides
    @Named("hasCustomAdDefinition")
    fun hasCustomAdDefinition(): Boolean {
        return false
    }

    @Provides
    @Named("appConfigSystemName")
    fun provideAppConfigSystemName(): String = "Android"

    @Provides
    @Named("prefCustomAdDefinition")
    fun provideCustomAdDefinition(): String? {
        return null
    }

    @Provides
    @Named("prefCustomAdDefinitionNonSkippableCount")
    fun provideCustomAdDefinitionNonSkippableCount(): Int? {
        return null
    }

    @Provides
    @Named("prefCustomAdDefinitionSkippableCount")
    fun provideCustomAdDefinitionSkippableCount(): Int? {
        return null
    }

    @Provides
    @Named("prefDebugEnableAlertsFeature")
    fun provideDebugEnableAlertsFeature(): Boolean {
        return false
    }

    @Provides
    @Reusable
    @Named("deviceType")
    fun provideDeviceType(): String = "androidportable"

    @Provides
    @Named("disableAnimations")
    fun provideDisableAnimationsFlag(): Boolean = false

    @Provides
    @Named("prefHighlightNonSkippableAds")
    fun provideHighlightNonSkippableAds(): Boolean = false

    @Provides
    @Named("onlyAccessibleVODs")
    fun provideOnlyAccessibleVODs(): Int = 0

    @Provides
    @Named("pref_free_seek_duration_seconds")
    fun providePrefFreeSeekDurationSeconds(): Int? = null

    @Provides
    @Named("useAppApiPinLock")
    fun provideUseAppApiPinLock(): Boolean = true

    @Provides
    @Reusable
    @Named("usesTsOverrun")
    fun provideUsesTsOverrun(): Boolean = true
}
